package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * FIFO + 1 job at time multi-threaded process queue.
 */
public class JobQueue {
	public ConcurrentLinkedQueue<BackgroundTask> tasks;
	public long timeoutMillis = 1_000;

	/**
	 * Create new queue with job completion time.
	 *
	 * @param timeoutMillis job completion time
	 */
	public JobQueue(long timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
		tasks = new ConcurrentLinkedQueue<>();
	}

	/**
	 * Create new queue with default time of 1 second per job.
	 *
	 */
	public JobQueue() {
		tasks = new ConcurrentLinkedQueue<>();
	}

	/**
	 * Add job to queue.
	 * @param job job to add
	 */
	public void enqueue(BackgroundTask job) {
		tasks.add(job);
	}

	public BackgroundTask current = null;

	/**
	 * Check if we've got tasks to do.
	 * @return true if there's a task running,
	 * or tasks in queue; false otherwise
	 */
	public boolean isBusy() {
		return tasks.size() > 0 || ((current != null) &&
			((current.isCancelled() == false) && (current.isDone() == false)));
	}

	public void cancelByName(String title) {
		Object[] arr = tasks.toArray();
		for (int f = 0; f < arr.length; f++) {
			if (((BackgroundTask) arr[f]).getTitle().equals(title)) {
				((BackgroundTask) arr[f]).cancel(true);
			}
		}
	}

	/**
	 * Check if task is in queue already.
	 * @param title task title
	 * @return true if task is queued
	 */
	public boolean hasTask(String title) {

		if ((current != null) && (current.getTitle().equals(title)) &&
			(!current.isDone()) && (!current.isCancelled())) {
			return true;
		}

		for (BackgroundTask p : tasks) {
			String t = p.getTitle();
			if (t.equals(title)) {
				return true;
			}
		}
		return false;
	}

	public void cancelExceptLast() {
		while (tasks.size() > 1) {
			BackgroundTask r = tasks.poll();
			r.cancel(true);
		}
	}

	/**
	 * Starts background worker thread that
	 * executes tasks from the job queue one
	 * at a time.
	 */
	public void startWorker() {
		Thread t = new JobWorker(this);
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}

	/**
	 * Cancel all in-progress processes.
	 */
	public void cancelAll() {
		while (tasks.isEmpty() == false) {
			BackgroundTask r = tasks.poll();
			r.cancel(true);
		}
		cancelCurrent();
	}

	/**
	 * Find background task by title
	 * @param title task name
	 * @return task or null if not found
	 */
	public BackgroundTask findTask(String title) {
		if ((current != null) && (current.getTitle().equals(title))) {
			return current;
		}
		for (BackgroundTask p : tasks) {
			String t = p.getTitle();
			if (t.equals(title)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Cancels proccess currently executing in the worker.
	 */
	public void cancelCurrent() {
		if (current != null) {
			current.cancel(true);
		}
	}

	/**
	 * Get number of queued tasks, not counting the current task.
	 * @return queue size
	 */
	public int size() {
		return tasks.size();
	}

	public Object[] snapshot() {
		if (tasks.size() > 0) {
			return tasks.toArray();
		} else {
			return null;
		}
	}

	public boolean isCurrentCancelled() {
		return current.isCancelled();
	}

	public BackgroundTask getCurrent() {
		return current;
	}

	/** Set by stop: the worker ends. */
	public volatile boolean stopped = false;

	/** Queues job; a stopped queue starts its worker again. */
	public void submit(BackgroundTask job) {
		enqueue(job);
		if (stopped)
			start();
	}

	public void start() {
		stopped = false;
		startWorker();
	}

	public void clear() {
		cancelAll();
	}

	public void stop() {
		stopped = true;
		cancelAll();
	}

	// ---- the time-lapse settings' names

	public void cancelTasks(String title) {
		cancelByName(title);
	}

	public BackgroundTask getCurrentTask() {
		return getCurrent();
	}

	/** The worker leaves the current task for the queued ones. */
	public void runQueued() {
		cancelCurrent();
	}

	/** Queues the render of a folder's frames with the settings of the last render. */
	public void submit(RenderEngine engine, java.io.File folder, String output, String formatName, int height, int crop,
			String projectPath) {
		solvazo.settings.LRTSettings s = solvazo.settings.LRTSettings.getInstance();
		engine.startRender(folder, output, s.lastRenderSettings, formatName, s.renderDeleteTemp, height,
				s.renderConstrainCrop, s.renderAR, crop, s.renderMotionBlur, s.renderCopyrightEnabled,
				s.renderCopyrightText, s.renderSharpen, s.renderMotionBlurLevel, s.renderTimeOverlay,
				s.renderTimeOverlayExport, true, null);
	}

	public void start(BackgroundTask task) {
		submit(task);
	}
}
