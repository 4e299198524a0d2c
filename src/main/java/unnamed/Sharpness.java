package unnamed;

/**
 * The value of the TIFF sharpness tag.
 */
public class Sharpness extends CodeTable {

	private Sharpness(int code, String name) {
		super(code, name);
	}

	public static Sharpness of(int code) {
		return new Sharpness(code, "");
	}
}
