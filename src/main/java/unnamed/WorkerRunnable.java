package unnamed;

import javax.swing.SwingUtilities;

/**
 * The thread body of a {@link BackgroundWorker}: runs its work, then reports the result on the event thread.
 */
public class WorkerRunnable implements Runnable {
	public final BackgroundWorker owner;

	public WorkerRunnable(BackgroundWorker owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Object result = null;
		Exception error = null;
		try {
			result = owner.doInBackground();
		} catch (Exception e) {
			error = e;
		}
		// Set under the owner's lock before the callback is queued, so a reader holding the lock
		// sees it once the work has ended.
		synchronized (owner) {
			owner.done = true;
		}
		final Object r = result;
		final Exception ex = error;
		// The cancel state is read when the callback runs on the event thread.
		SwingUtilities.invokeLater(() -> owner.done(r, ex, owner.isCancelled()));
	}
}
