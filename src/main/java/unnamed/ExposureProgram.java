package unnamed;

/**
 * The value of the TIFF exposure program tag.
 */
public class ExposureProgram extends CodeTable {

	private ExposureProgram(int code, String name) {
		super(code, name);
	}

	public static ExposureProgram of(int code) {
		// Each call makes a new instance with an empty name, so two results for one code are
		// different objects.
		return new ExposureProgram(code, "");
	}
}
