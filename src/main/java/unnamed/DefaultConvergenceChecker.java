/*
 * Judges convergence from the objective values of two successive points: they have converged when
 * their gap is within a share of the larger magnitude or within an absolute floor.
 */
package unnamed;

/** Converged when the objective values of two points differ by less than a relative or an absolute threshold. */
public class DefaultConvergenceChecker implements ConvergenceChecker<Measurable> {

	private static final double DEFAULT_RELATIVE_THRESHOLD = 100 * Math.ulp(1.0);
	private static final double DEFAULT_ABSOLUTE_THRESHOLD = 100 * Double.MIN_VALUE;

	private final double relativeThreshold;
	private final double absoluteThreshold;

	public DefaultConvergenceChecker() {
		this(DEFAULT_RELATIVE_THRESHOLD, DEFAULT_ABSOLUTE_THRESHOLD);
	}

	public DefaultConvergenceChecker(final double relativeThreshold, final double absoluteThreshold) {
		this.relativeThreshold = relativeThreshold;
		this.absoluteThreshold = absoluteThreshold;
	}

	public boolean converged(final int iteration, final Measurable previous, final Measurable current) {
		final double p = previous.getValue();
		final double c = current.getValue();
		final double difference = Math.abs(p - c);
		final double size = Math.max(Math.abs(p), Math.abs(c));
		// Either bound is enough. With the defaults, p = 1000 and c = 1000 + 1e-11 give a relative
		// bound near 2.2e-11, so this returns true; the absolute floor matters only near zero.
		return difference <= size * relativeThreshold || difference <= absoluteThreshold;
	}
}
