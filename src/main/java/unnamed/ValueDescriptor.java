package unnamed;

/**
 * Describes a value: its kind (a number) and its {@link ValueType}.
 */
public interface ValueDescriptor {

	/**
	 * The value's kind, as a number.
	 */
	int getKind();
}
