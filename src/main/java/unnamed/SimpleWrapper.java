/*
 * Holds one value in a final public field, set once.
 */
package unnamed;

/** Wraps one value. */
public class SimpleWrapper<T> implements Wrapper {
	public final T value;

	public SimpleWrapper(T value) {
		this.value = value;
	}
}
