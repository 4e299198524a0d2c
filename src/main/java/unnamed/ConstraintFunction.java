package unnamed;

/**
 * An event of an integration over field elements: a function of the state whose sign changes at the event, and
 * what the integration does then ({@link Interpolant#STOP}, {@link Interpolant#RESET_STATE},
 * {@link Interpolant#RESET_DERIVATIVES} or {@link Interpolant#CONTINUE}).
 */
public interface ConstraintFunction<T extends Element4<T>> {

	/** Called before the integration, with its start state and its end time. */
	void enforce(OdeStateWithDerivative<T> initialState, T finalTime);

	/** @return the switching function at the state */
	T value(OdeStateWithDerivative<T> state);

	/**
	 * Called at the event.
	 *
	 * @param increasing whether the switching function increases there, in the direction of the integration
	 * @return what the integration does
	 */
	int findIndex(OdeStateWithDerivative<T> state, boolean increasing);

	/** @return the state the integration goes on from, after {@link Interpolant#RESET_STATE} */
	OdeState<T> update(OdeStateWithDerivative<T> state);
}
