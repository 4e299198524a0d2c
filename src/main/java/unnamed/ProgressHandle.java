package unnamed;

/** A job's progress that is told when the job is over. */
public interface ProgressHandle {
	/**
	 * This is the only notice a handle receives; the interface has no per-step progress.
	 */
	void finish();
}
