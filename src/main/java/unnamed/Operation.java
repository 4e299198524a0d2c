package unnamed;

/** A state of an integration over field elements: its time, its state vector and their derivatives. */
public class Operation<T extends Element4<T>> implements Tracker<T> {

	private final T time;
	private final T[] state;
	private final T[] derivative;

	public Operation(final T time, final T[] state, final T[] derivative) {
		this.time = time;
		this.state = state.clone();
		this.derivative = derivative.clone();
	}

	/** @return the time */
	public T getState() {
		return time;
	}

	/** @return a copy of the state vector */
	public T[] toArray() {
		return state.clone();
	}

	/** @return a copy of the derivatives */
	public T[] getDerivative() {
		return derivative.clone();
	}
}
