package unnamed;

/** An element of a mathematical field, such as a complex number. */
public interface FieldElement<T> {

	T add(T a);

	T subtract(T a);

	T multiply(T a);

	/**
	 * The product with the inverse; nothing here says what a zero divisor does.
	 */
	T divide(T a);

	T negate();

	/** @return the field this element belongs to */
	ElementField<T> getField();
}
