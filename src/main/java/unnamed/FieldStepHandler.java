package unnamed;

/** Receives the steps of an integration over field elements. */
public interface FieldStepHandler<T extends Element4<T>> {

	/** Called before the integration, with its start and its end time. */
	void start(Tracker<T> tracker, T state);

	/** Called after each step, with the step's start, end and states within it. */
	void advance(StepContext<T> context, boolean isLast) throws WriteException;
}
