package unnamed;

/**
 * The value of the TIFF saturation tag.
 */
public class Saturation extends CodeTable {

	private Saturation(int code, String name) {
		super(code, name);
	}

	public static Saturation of(int code) {
		// Each call makes a new object with an empty name, so two results for one code are
		// different objects.
		return new Saturation(code, "");
	}
}
