/*
 * Element of a generic algebra over T, extending FieldElement with add, subtract and multiply by
 * another T, apply, next, indexed and plain value access, and its TypedProvider factory.
 */
package unnamed;

public abstract interface Algebraic<T> extends FieldElement<T>
{
	abstract public T apply(T x) throws NullArgumentException, CalculationException;
	abstract public TypedProvider<T> getFactory();
	abstract public T next() throws CalculationException;
	abstract public T subtract(T x) throws NullArgumentException;
	abstract public T add(T x) throws NullArgumentException;
	abstract public T multiply(T x) throws NullArgumentException;
	abstract public T getAt(int index);
	abstract public T getValue();
}
