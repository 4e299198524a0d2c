package unnamed;

/**
 * Thrown when data cannot be written in its format.
 */
public class SerializationException extends WrappedException {
	/**
	 * Declared so the serialized form does not rest on a computed version.
	 */
	public static final long serialVersionUID = -1L;

	public SerializationException(String message) {
		super(message);
	}
}
