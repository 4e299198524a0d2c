package unnamed;

public abstract interface TypedProvider<T>
{
	abstract public Class<? extends Algebraic<T> > getFactoryClass();
	abstract public T getFirst();
	abstract public T getSecond();

	/** @return the neutral element of multiplication, {@link #getSecond()} */
	default T getUnit() {
		return getSecond();
	}
}
