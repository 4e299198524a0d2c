package unnamed;

/** Convergence of two points of a search by their values, as {@link DefaultConvergenceChecker} judges them. */
public class ValueChecker implements ConvergenceChecker<WeightedArray> {
	private final DefaultConvergenceChecker values;

	public ValueChecker() {
		this.values = new DefaultConvergenceChecker();
	}

	public ValueChecker(final double relative, final double absolute) {
		this.values = new DefaultConvergenceChecker(relative, absolute);
	}

	public boolean converged(final int iteration, final WeightedArray previous, final WeightedArray current) {
		// Each point's array and second value are put into a Measurable so the checker can compare
		// them.
		return values.converged(iteration, new Measurable(previous.getArray(), previous.getSecond()),
				new Measurable(current.getArray(), current.getSecond()));
	}
}
