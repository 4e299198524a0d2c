package unnamed;

/**
 * The value type that {@link SharedValueTypeHolder} shares.
 */
public class ValueType2 {
	public final Object owner;

	/**
	 * The owner is set once here and never changed.
	 */
	public ValueType2(Object owner) {
		this.owner = owner;
	}
}
