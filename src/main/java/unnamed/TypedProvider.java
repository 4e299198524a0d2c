package unnamed;

public abstract interface TypedProvider<T>
{
	abstract public Class<? extends Algebraic<T> > getFactoryClass();
	abstract public T getFirst();
	abstract public T getSecond();

	/** @return the neutral element of multiplication, {@link #getFirst()} */
	default T getUnit() {
		return getFirst();
	}
}
