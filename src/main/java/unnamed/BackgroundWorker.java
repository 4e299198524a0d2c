/*
 * Owns one dedicated thread, built around a WorkerRunnable, and relays intermediate items and
 * progress from it to the Swing event thread. The worker thread calls publish and setProgress,
 * which store data under separate locks and queue at most one pending event-thread task each,
 * tracked by flushScheduled and progressScheduled. execute starts the thread once, and cancel
 * marks the job and interrupts the thread when called from elsewhere. The status getters are
 * synchronized on the instance.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class BackgroundWorker<R, P>
{
    boolean cancelled;
    boolean done;
    /**
     * Items handed to publish; written only while holding publishLock.
     */
    LinkedList<P> publishQueue;
    int progress;
    private boolean started;
    private Thread worker;
    /**
     * publish only queues an EventQueueFlusher while this is false, so repeated publish calls do
     * not queue more than one.
     */
    public boolean flushScheduled;
    final Object progressLock;
    final Object publishLock;
    public boolean progressScheduled;

    public final synchronized void cancel(final boolean b) {
        // Cancelling does nothing before execute, after done, or when already cancelled.
        if (this.started && !this.cancelled && !this.done) {
            this.cancelled = true;
            // Interrupts only from another thread, so a worker that cancels itself does not set
            // its own interrupt flag.
            if (!Thread.currentThread().equals(this.worker)) {
                this.worker.interrupt();
            }
        }
    }

    public void onPublish(final List<P> list) {
    }

    public BackgroundWorker() {
        this.cancelled = false;
        this.done = false;
        this.started = false;
        this.progressLock = new Object();
        this.progress = 0;
        this.progressScheduled = false;
        this.publishLock = new Object();
        this.flushScheduled = false;
        this.publishQueue = new LinkedList<P>();
        this.worker = new Thread(new WorkerRunnable(this));
    }

    public final void publish(final P p) {
        // Only the worker thread may publish; any other caller gets UnsupportedOperationException.
        if (!Thread.currentThread().equals(this.worker)) {
            throw new UnsupportedOperationException(LayoutMessages.decode(""));
        }
        synchronized (this.publishLock) {
            this.publishQueue.add(p);
            // Many publish calls made before the event thread runs result in one queued flusher.
            if (!this.flushScheduled) {
                this.flushScheduled = true;
                SwingUtilities.invokeLater(new EventQueueFlusher(this));
            }
        }
    }

    public final synchronized boolean isCancelled() {
        return this.cancelled;
    }

    public abstract void done(final R p0, final Exception p1, final boolean p2);

    public void onProgress(final int n) {
    }

    public final synchronized boolean isDone() {
        return this.done;
    }

    public final synchronized void execute() {
        // A second execute call does nothing, since a Thread may be started only once.
        if (!this.started) {
            this.started = true;
            this.worker.start();
        }
    }

    public final void setProgress(final int progress) {
        if (!Thread.currentThread().equals(this.worker)) {
            throw new UnsupportedOperationException(ExceptionMessages.decode(""));
        }
        synchronized (this.progressLock) {
            // Only the latest value is kept; values set before the ResetTask runs are overwritten.
            this.progress = progress;
            if (!this.progressScheduled) {
                this.progressScheduled = true;
                SwingUtilities.invokeLater(new ResetTask(this));
            }
        }
    }

    public abstract R doInBackground() throws Exception;

    public final synchronized boolean isRunning() {
        // False both before execute and after the job is done.
        return this.started && !this.done;
    }

	// XORs characters from the end, alternating between two keys
	public static String decode(Object text) {
		final String s = (String) text;
		int counter, len = s.length() - 1;
		final char[] result = new char[len + 1];
		int key1, key2;
		key1 = (5 << 4) ^ (3 << 1);
		key2 = 2 << 3;
		counter = len;
		// Walks from the last index down, two characters per pass: the last character uses key1,
		// the one before it key2, and so on, so the first character gets key1 when the length is
		// odd.
		while (true) {
			if (counter < 0) {
				break;
			}

			result[counter] = (char) (s.charAt(counter--) ^ key1);
			if (counter < 0) {
				break;
			}
			result[counter] = (char) (s.charAt(counter--) ^ key2);

		}
		return new String(result);
	}

}
