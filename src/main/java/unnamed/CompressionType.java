/*
 * Maps TIFF compression codes to values. Codes 1 and 6 resolve to the shared NONE and JPEG
 * constants.
 */
package unnamed;

/**
 * The TIFF compression code of an image.
 */
public class CompressionType extends CodeTable {

	public static final CompressionType NONE = new CompressionType(1, "");
	public static final CompressionType JPEG = new CompressionType(6, "");

	private CompressionType(int code, String name) {
		super(code, name);
	}

	/**
	 * Any other code gets a new unnamed instance on every call.
	 */
	public static CompressionType of(int code) {
		if (matches(code, 1))
			return NONE;
		if (matches(code, 6))
			return JPEG;
		return new CompressionType(code, "");
	}
}
