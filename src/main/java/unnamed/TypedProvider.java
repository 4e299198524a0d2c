package unnamed;

public abstract interface TypedProvider<T> extends ElementField<T>
{
	abstract public Class<? extends Algebraic<T> > getFactoryClass();
	abstract public T getFirst();
	abstract public T getSecond();

	/** @return the neutral element of multiplication, {@link #getFirst()} */
	default T getUnit() {
		return getFirst();
	}

	/** @return {@link #getSecond()} */
	default T getZero() {
		return getSecond();
	}

	/** @return {@link #getFirst()} */
	default T getOne() {
		return getFirst();
	}
}
