package unnamed;

/**
 * Converts a value between its stored form and its object form.
 */
public abstract class StringConverter {
	/** Turns the stored form into the object. */
	public abstract Object parse(Object value);

	/** Turns the object into its stored form. */
	public abstract Object format(Object value);
}
