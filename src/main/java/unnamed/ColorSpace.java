package unnamed;

/**
 * The value of the TIFF color space tag.
 */
public class ColorSpace extends CodeTable {

	private ColorSpace(int code, String name) {
		super(code, name);
	}

	public static ColorSpace of(int code) {
		// Every call makes a new instance with an empty name.
		return new ColorSpace(code, "");
	}
}
