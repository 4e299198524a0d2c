package solvazo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import solvazo.settings.LRTSettings;

/**
 * Runs the tasks of a range of photos side by side, on as many threads as the settings allow.
 */
public class PhotoRange {

	private final String name;
	private final AtomicInteger pending = new AtomicInteger();
	private ExecutorService pool;
	private volatile boolean active = true;

	public PhotoRange(String name) {
		this.name = name;
	}

	/** Starts the threads. */
	public synchronized void load() {
		// A running pool is reused, so repeated loads add no threads; after a finish or close, a
		// new pool starts.
		if (pool != null && !pool.isShutdown())
			return;
		// A setting of zero or below still gives one thread.
		int threads = Math.max(1, LRTSettings.getInstance().numberOfThreads);
		pool = Executors.newFixedThreadPool(threads, r -> {
			Thread t = new Thread(r, name);
			// Daemon threads do not keep the program alive at exit.
			t.setDaemon(true);
			return t;
		});
	}

	/** Runs the task of photo index when a thread is free; not while a finish shuts the threads down (folders side by side share a range). */
	public synchronized void add(Runnable task, int index) {
		load();
		// The count goes up before execute, so a task can never end before it is counted.
		pending.incrementAndGet();
		pool.execute(() -> {
			try {
				// An inactive range still drains its queue and skips only the task itself, so the
				// count still falls.
				if (active)
					task.run();
			} finally {
				pending.decrementAndGet();
			}
		});
	}

	public void submit(Runnable task, int index) {
		add(task, index);
	}

	/** The tasks that have not ended yet. */
	public int getPendingCount() {
		return pending.get();
	}

	/** An inactive range runs no more of its tasks. */
	public void setActive(boolean active) {
		this.active = active;
	}

	/** Takes no more tasks; with wait, waits for the queued ones. False when the wait was interrupted. */
	public synchronized boolean finish(boolean wait) {
		if (pool == null)
			return true;
		pool.shutdown();
		try {
			// Waits in one-second steps until every queued task has ended.
			while (wait && !pool.awaitTermination(1, TimeUnit.SECONDS))
				;
			return true;
		} catch (InterruptedException ex) {
			// Queued tasks that never start never reach their decrement, so they are taken off the
			// count here.
			pending.addAndGet(-pool.shutdownNow().size());
			Thread.currentThread().interrupt();
			return false;
		}
	}

	public boolean awaitCompletion(boolean wait) {
		return finish(wait);
	}

	public void setComplete(boolean wait) {
		finish(wait);
	}

	/** Stops the tasks that run and drops the queued ones. */
	public synchronized void close() {
		// As in finish, the dropped tasks are taken off the pending count.
		if (pool != null)
			pending.addAndGet(-pool.shutdownNow().size());
	}

	public void shutdown() {
		close();
	}
}
