package unnamed;

import java.util.Locale;

/** Counts evaluations up to a largest count. */
public final class EvaluationCounter {

	private final int max;
	private int count;

	private EvaluationCounter(final int count, final int max) {
		this.count = count;
		this.max = max;
	}

	/** @return a counter at zero without a limit */
	public static EvaluationCounter create() {
		return new EvaluationCounter(0, Integer.MAX_VALUE);
	}

	/**
	 * Both returns a new counter and leave this counter unchanged.
	 */
	public EvaluationCounter withCount(final int count) {
		return new EvaluationCounter(count, max);
	}

	public EvaluationCounter withMax(final int max) {
		return new EvaluationCounter(count, max);
	}

	/** Counts one more; past the largest count it throws. */
	public void increment() throws WriteException {
		// With max 3, three increments pass and the fourth throws, leaving the count at 3.
		if (count >= max) {
			throw new WriteException(ExceptionFactory.format(Locale.US, ErrorKeys.MAX_ITERATIONS_EXCEEDED, max));
		}
		count++;
	}

	public int getCount() {
		return count;
	}

	public int getMax() {
		return max;
	}
}
