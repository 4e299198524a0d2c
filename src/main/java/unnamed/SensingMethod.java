package unnamed;

/**
 * The value of the TIFF sensing method tag.
 */
public class SensingMethod extends CodeTable {

	private SensingMethod(int code, String name) {
		super(code, name);
	}

	public static SensingMethod of(int code) {
		// Each call makes a new instance; two calls with one code give different objects.
		return new SensingMethod(code, "");
	}
}
