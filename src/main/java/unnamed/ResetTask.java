/*
 * Clears the owner's scheduled flag and snapshots progress under progressLock, then reports the
 * snapshot through onProgress outside the lock.
 */
package unnamed;

public class ResetTask implements Runnable {
	public final BackgroundWorker owner;

	@Override
	public void run() {
		int prog;
		synchronized (owner.progressLock) {
			owner.progressScheduled = false;
			prog = owner.progress;
		}
		owner.onProgress(prog);
	}

	public ResetTask(BackgroundWorker that) {
		owner = that;
	}
}
