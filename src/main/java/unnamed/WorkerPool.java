/*
 * Runs BackgroundTasks on a fixed number of slots, each slot having its own deque of waiting tasks
 * and a place for a running task. A task goes to the slot currentStep modulo the slot count, at
 * the head or the tail of that slot's deque. Worker threads are PoolWorker instances built with
 * the pool and their slot index, kept in threads so that stopping can interrupt them. Counting
 * methods add up the queue sizes, and awaitTermination polls them until no work is left.
 */
package unnamed;

import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedDeque;

import solvazo.Log;
import solvazo.settings.LRTSettings;
import de.schlichtherle.xml.nUl;

public class WorkerPool {
	BackgroundTask[] running;
	String name = "";
	private final Vector<Thread> threads = new Vector<Thread>();
	public ConcurrentLinkedDeque<BackgroundTask>[] queues;

	public boolean isBusy() {
		return countUnfinished() > 0;
	}

	public void submitFirst(BackgroundTask task, int currentStep) {
		// For example, with 4 slots a step of 10 goes to slot 2; a pool built with zero threads
		// makes this modulo throw ArithmeticException.
		int slot = currentStep % this.running.length;
		task.setCurrentStep(currentStep);
		queues[slot].addFirst(task);
	}

	public boolean hasWork() {
		return countTasks() > 0;
	}

	public void logQueueSizes() {
		String s = "";
		for (int i = 0; i < this.running.length; i++) {
			s += queues[i].size() + " ";
		}
		Log.debug(s);
	}

	public void cancelRunning() {
		for (int i = 0; i < running.length; i++) {
			if (running[i] != null) {
				running[i].cancel(false);
			}
		}
	}

	public WorkerPool() {
		this(nUl.H(""), LRTSettings.getInstance().numberOfThreads);
	}

	public int countTasks() {
		int waiting = 0;
		for (int i = 0; i < this.running.length; i++) {
			// Adds one for each running task whose isVisible() is false, on top of the queued
			// tasks; hasWork relies on this total.
			waiting += queues[i].size() + (running[i] != null && !running[i].isVisible() ? 1 : 0);
		}
		return waiting;
	}

	public int countQueued() {
		int waiting = 0;
		for (int i = 0; i < this.running.length; i++) {
			waiting += queues[i].size();
		}
		return waiting;
	}

	/**
	 * Cancels the queued and running tasks first, then interrupts each worker thread and removes
	 * it from the list.
	 */
	public void cancelAndStop(boolean mayInterrupt) {
		cancelAll(mayInterrupt);
		while (!threads.isEmpty()) {
			Thread th = threads.firstElement();
			th.interrupt();
			threads.remove(0);
		}
	}

	public void stop() {
		cancelAndStop(false);
	}

	public String getName() {
		return name;
	}

	public boolean runAndAwait(boolean cancelOnInterrupt) {
		startWorkers(false);
		boolean done = awaitTermination(cancelOnInterrupt);
		return done;
	}

	public void start() {
		startWorkers(false);
	}

	@SuppressWarnings("unchecked")
	public WorkerPool(String name) {
		this(name, LRTSettings.getInstance().numberOfThreads);
	}

	@SuppressWarnings("unchecked")
	public WorkerPool(String name, int threadCount) {
		this.name = name;
		running = new BackgroundTask[threadCount];
		// The running array and queues share one length, and every deque is created here so that
		// slot lookups never find null.
		queues = new ConcurrentLinkedDeque[threadCount];
		Log.debug("Launched " + name + " worker with " + threadCount + " threads.");
		for (int i = 0; i < threadCount; i++) {
			queues[i] = new ConcurrentLinkedDeque<BackgroundTask>();
		}
	}

	public void startWorkers(boolean wrap) {
		for (int i = 0; i < running.length; i++) {
			createWorker(i, wrap);
		}
	}

	private void createWorker(int index, boolean loop) {
		Thread worker = new PoolWorker(this, index, loop);
		worker.setPriority(Thread.NORM_PRIORITY);
		threads.add(worker);
		worker.start();
	}

	public int countUnfinished() {
		int waiting = 0;
		for (int i = 0; i < this.running.length; i++) {
			// A running task counts as unfinished only if it is neither done nor cancelled; isBusy
			// relies on this total.
			waiting += queues[i].size()
					+ (running[i] != null && !running[i].isDone() && !running[i].isCancelled() ? 1 : 0);
		}
		return waiting;
	}

	public void cancelAll(boolean mayInterruptIfRunning) {
		for (int i = 0; i < this.running.length; i++) {
			// Drains each deque and cancels every task taken from it, then cancels that slot's
			// running task.
			while (!queues[i].isEmpty()) {
				BackgroundTask task = queues[i].poll();
				task.cancel(mayInterruptIfRunning);
			}
			if (running != null && running[i] != null) {
				running[i].cancel(mayInterruptIfRunning);
			}
		}
	}

	public void submitLast(BackgroundTask task, int currentStep) {
		int slot = currentStep % this.running.length;
		task.setCurrentStep(currentStep);
		queues[slot].addLast(task);
	}

	/**
	 * Checks every 500 ms. An interrupt returns false, after stopping the pool if
	 * cancelOnInterrupt is set; normal completion returns true and stops the pool under the same
	 * flag.
	 */
	public boolean awaitTermination(boolean cancelOnInterrupt) {
		while (hasWork()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				if (cancelOnInterrupt) {
					stop();
				}
				return false;
			}
		}
		if (cancelOnInterrupt) {
			stop();
		}
		return true;
	}

	public void cancelAllTasks() {
		cancelAll(false);
	}

}
