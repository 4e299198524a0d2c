package unnamed;

/**
 * The result of a task that another thread completes.
 */
public interface PendingResult {

	/**
	 * Whether the other thread has completed the task.
	 */
	boolean isDone();

	int getValue();
}
