package unnamed;

/**
 * The value of the TIFF preview color space tag.
 */
public class PreviewColorSpace extends CodeTable {

	private PreviewColorSpace(int code, String name) {
		super(code, name);
	}

	public static PreviewColorSpace of(int code) {
		// Each call makes a new instance. Instances are not shared, so compare them by code, not
		// by identity.
		return new PreviewColorSpace(code, "");
	}
}
