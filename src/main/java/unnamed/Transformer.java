package unnamed;

/**
 * The mapper of the equations of an integration over field elements to its state vector: the integrations here
 * have one set of equations, whose state is the whole vector.
 */
public final class Transformer<T extends Element4<T>> {

	/** @return the state vector of the state */
	public T[] mapState(final OdeState<T> state) {
		return state.getState();
	}
}
