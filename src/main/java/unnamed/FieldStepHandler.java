package unnamed;

/** Receives the steps of an integration over field elements: {@link OptimizerListener} under other names. */
public interface FieldStepHandler<T extends Element4<T>> extends OptimizerListener<T> {

	/** Called before the integration, with its start and its end time. */
	void start(Tracker<T> tracker, T state);

	/** Called after each step, with the step's start, end and states within it. */
	void advance(StepContext<T> context, boolean isLast) throws WriteException;

	default void onPoint(final OdeStateWithDerivative<T> state, final T finalTime) {
		// The listener callbacks forward to start and advance, so an implementation need only
		// write those two.
		start(state, finalTime);
	}

	default void onStep(final AbstractField<T> step, final boolean isLast) throws WriteException {
		// An AbstractField step is a StepContext, so it passes to advance as is.
		advance(step, isLast);
	}
}
