package unnamed;

/** Builds a state of an integration over field elements from its time, state vector and derivatives. */
public interface SearchFactory<T extends Element4<T>> {

	OdeStateWithDerivative<T> build(T time, T[] state, T[] derivative);
}
