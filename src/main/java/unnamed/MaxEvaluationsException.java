package unnamed;

/** Thrown when a function was evaluated more often than allowed. */
public class MaxEvaluationsException extends ConvergenceException {

	private static final long serialVersionUID = 1L;

	private final int maxEvaluations;

	public MaxEvaluationsException(final int maxEvaluations) {
		super(ErrorKeys.MAX_ITERATIONS_EXCEEDED, maxEvaluations);
		// Reuses the iterations-exceeded message, with the evaluation limit as its number.
		this.maxEvaluations = maxEvaluations;
	}
}
