package unnamed;

/** Receives the steps of an integration over field elements. */
public interface OptimizerListener<T extends Element4<T>> {

	/** Called before the integration, with its start state and its end time. */
	void onPoint(OdeStateWithDerivative<T> state, T finalTime);

	/** Called after each step. */
	void onStep(AbstractField<T> step, boolean isLast) throws WriteException;
}
