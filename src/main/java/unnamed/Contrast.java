package unnamed;

/**
 * The value of the TIFF contrast tag.
 */
public class Contrast extends CodeTable {

	private Contrast(int code, String name) {
		super(code, name);
	}

	public static Contrast of(int code) {
		// Any code is accepted, and the name is always empty.
		return new Contrast(code, "");
	}
}
