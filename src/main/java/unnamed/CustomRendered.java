package unnamed;

/**
 * The value of the TIFF custom rendered tag.
 */
public class CustomRendered extends CodeTable {

	/**
	 * Private, so instances come only from of, which makes a new one on each call.
	 */
	private CustomRendered(int code, String name) {
		super(code, name);
	}

	public static CustomRendered of(int code) {
		return new CustomRendered(code, "");
	}
}
