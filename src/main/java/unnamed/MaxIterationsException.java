/*
 * A convergence failure that records its iteration limit; the one-argument constructor uses the
 * MAX_ITERATIONS_EXCEEDED pattern with the limit as its argument, while the other accepts any
 * pattern.
 */
package unnamed;

/** Thrown when an iterative computation goes past its number of iterations. */
public class MaxIterationsException extends ConvergenceException {

	private static final long serialVersionUID = 1L;

	private final int maxIterations;

	public MaxIterationsException(final int maxIterations) {
		this(maxIterations, ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxIterations);
	}

	public MaxIterationsException(final int maxIterations, final LocalizedString pattern, final Object... arguments) {
		super(pattern, arguments);
		this.maxIterations = maxIterations;
	}

	public int getMaxIterations() {
		return maxIterations;
	}
}
