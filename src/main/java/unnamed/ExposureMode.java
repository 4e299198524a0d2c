package unnamed;

/**
 * The value of the TIFF exposure mode tag.
 */
public class ExposureMode extends CodeTable {

	private ExposureMode(int code, String name) {
		super(code, name);
	}

	public static ExposureMode of(int code) {
		// Each call makes a new instance with an empty name, so two results for one code are
		// different objects.
		return new ExposureMode(code, "");
	}
}
