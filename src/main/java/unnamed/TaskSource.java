package unnamed;

/** The samples that the image workers (WorkerThread) take, a row at a time, until every row is taken. */
public class TaskSource {
	final int[] samples;
	final int width;
	int next;

	public TaskSource(int[] samples, int width) {
		this.samples = samples;
		this.width = width;
	}

	/** Copies the next row into row; false once every row is taken. */
	public synchronized boolean next(int[] row) {
		// A partial last row is never handed out: 10 samples with width 4 give two rows.
		if (next + width > samples.length)
			return false;
		System.arraycopy(samples, next, row, 0, width);
		next += width;
		return true;
	}
}
