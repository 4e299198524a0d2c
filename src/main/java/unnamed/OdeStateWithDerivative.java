package unnamed;

/** A state of an integration over field elements with the derivatives of its state vector. */
public class OdeStateWithDerivative<T extends Element4<T>> extends OdeState<T> {

	private final T[] derivative;

	public OdeStateWithDerivative(final T time, final T[] state, final T[] derivative) {
		super(time, state);
		// Cloned as the state is, so the caller may reuse its array.
		this.derivative = derivative.clone();
	}

	/** @return a copy of the derivatives */
	public T[] getDerivative() {
		return derivative.clone();
	}
}
