package unnamed;

/**
 * A job of the batch that runs on a worker thread and can be cancelled.
 */
public interface ProgressWorker extends Runnable {

	/**
	 * Reports whether the job was cancelled; run comes from Runnable.
	 */
	boolean isCancelled();
}
