package unnamed;

/**
 * The mapper of the equations of an integration over field elements to its state vector: the integrations here
 * have one set of equations, whose state is the whole vector.
 */
public final class Transformer<T extends Element4<T>> implements SearchFactory<T> {

	/** @return the state vector of the state */
	public T[] mapState(final OdeState<T> state) {
		// Returns the state's array; no copy is made here.
		return state.getState();
	}

	/** As {@link #mapState}. */
	public T[] computeRow(final OdeState<T> state) {
		return mapState(state);
	}

	public OdeStateWithDerivative<T> build(final T time, final T[] state, final T[] derivative) {
		// The arrays go to the new state as given.
		return new OdeStateWithDerivative<T>(time, state, derivative);
	}
}
