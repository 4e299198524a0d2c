package unnamed;

/** A mathematical field: its neutral elements of addition and multiplication. */
public interface ElementField<T> {

	T getZero();

	T getOne();

	/** @return the neutral element of addition, as {@link #getZero()} */
	default T getNext() {
		// Both getNext and getSecond give zero, never one.
		return getZero();
	}

	/** @return the neutral element of addition, as {@link #getZero()} */
	default T getSecond() {
		return getZero();
	}
}
