package unnamed;

/**
 * One worker of a {@link WorkerPool}: runs the tasks of its own queue, one after another; it ends when its
 * queue is empty, or, when it loops, once it is interrupted.
 */
public class PoolWorker extends Thread {
	public final WorkerPool pool;
	public final int index;
	public final boolean loop;

	public PoolWorker(WorkerPool pool, int index, boolean loop) {
		super(pool.getName() + " " + index);
		this.pool = pool;
		this.index = index;
		this.loop = loop;
		// Daemon, so a worker never keeps the JVM running on exit.
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			BackgroundTask task = pool.queues[index].poll();
			if (task == null) {
				if (!loop)
					return;
				try {
					// A looping worker checks its empty queue again every 20 ms.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					// Catching the interrupt clears the flag, so the loop test would miss it.
					// Returning here ends the worker.
					return;
				}
				continue;
			}
			// Recorded before the cancel check, so running shows the last task taken, even one
			// that is skipped.
			pool.running[index] = task;
			if (!task.isCancelled())
				task.run();
		}
	}
}
