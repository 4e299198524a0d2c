package unnamed;

/**
 * Runs the tasks of a {@link JobQueue} one after the other, in the order they came, until the queue is stopped.
 */
public class JobWorker extends Thread {

	public final JobQueue queue;

	public JobWorker(JobQueue queue) {
		this.queue = queue;
		// A daemon thread, so pending tasks do not keep the program alive.
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!queue.stopped) {
			BackgroundTask task = queue.tasks.poll();
			if (task == null) {
				try {
					// Polls every 20 ms while the queue is empty.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					// An interrupt ends the worker.
					return;
				}
				continue;
			}
			// This is set before the cancel check, so current may name a cancelled task.
			queue.current = task;
			if (!task.isCancelled()) {
				// runs doInBackground here, then done() on the event thread
				task.run();
			}
		}
	}
}
