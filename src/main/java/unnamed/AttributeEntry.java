package unnamed;

/**
 * A property of a shape's options record: its number (the id without its flags), and whether its value is held
 * as bytes after the properties (a complex property).
 */
public interface AttributeEntry {

	/**
	 * The id with its flag bits removed.
	 */
	int getTag();

	/**
	 * True for a complex property.
	 */
	boolean hasValue();
}
