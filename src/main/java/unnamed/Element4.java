package unnamed;

/** An element of a mathematical field, the type of the state of a field integrator. */
public interface Element4<T> {

	T add(T a);

	T subtract(T a);

	T negate();

	T multiply(int n);

	T multiply(T a);

	T divide(T a);

	T reciprocal();

	ElementField<T> getField();
}
