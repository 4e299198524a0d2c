package unnamed;

/**
 * Convergence of two points of a search by their values: they are close when their difference is at most
 * the relative threshold times the larger magnitude, or at most the absolute threshold.
 */
public class ValueChecker implements ConvergenceChecker<WeightedArray> {
	private final double relative;
	private final double absolute;

	public ValueChecker() {
		this(100 * Math.ulp(1d), 100 * Double.MIN_NORMAL);
	}

	public ValueChecker(final double relative, final double absolute) {
		this.relative = relative;
		this.absolute = absolute;
	}

	public boolean converged(final int iteration, final WeightedArray previous, final WeightedArray current) {
		final double p = previous.getSecond();
		final double c = current.getSecond();
		final double difference = Math.abs(p - c);
		return difference <= relative * Math.max(Math.abs(p), Math.abs(c)) || difference <= absolute;
	}
}
