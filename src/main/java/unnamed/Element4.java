package unnamed;

/** An element of a mathematical field, the type of the state of a field integrator. */
public interface Element4<T> extends FieldElement<T> {

	T add(T a);

	T subtract(T a);

	T negate();

	T multiply(int n);

	T multiply(T a);

	T divide(T a);

	T reciprocal();

	ElementField<T> getField();

	/** @return the real value, by which elements are ordered */
	double getValue();

	/** @return this plus a real number */
	T shift(double d);

	/** @return the field, as {@link #getField()} */
	default ElementField<T> getNext() {
		// Another name for getField; both give the same field.
		return getField();
	}

	T multiply(double d);

	T divide(double d);

	T abs();

	T sqrt();

	/** @return the real value, as {@link #getValue()} */
	default double getReal() {
		return getValue();
	}

	/** @return this plus a real number, as {@link #shift(double)} */
	default T add(double d) {
		return shift(d);
	}

	/** @return this less a real number */
	default T subtract(double d) {
		// Negates d and shifts, so subtract(2.0) on an element valued 5 gives 3.
		return shift(-d);
	}

	/** @return the real value, as {@link #getValue()} */
	default double doubleValue() {
		return getValue();
	}

	/** @return this plus a real number, as {@link #shift(double)}: from zero, the element of that value */
	default T createValue(double d) {
		// Adds d to this element, so only on zero does it give an element valued d.
		return shift(d);
	}
}
