package unnamed;

/**
 * The value of the TIFF orientation tag.
 */
public class Orientation extends CodeTable {

	/// The image is turned: shown right, it is rotated by 90 degrees; shown left, by -90.
	public static final Orientation RIGHT = new Orientation(6, "");
	public static final Orientation LEFT = new Orientation(8, "");

	private Orientation(int code, String name) {
		super(code, name);
	}

	public static Orientation of(int code) {
		// Codes 6 and 8 give the shared constants; any other code gets a new instance each call,
		// so compare those by code.
		if (matches(code, 6))
			return RIGHT;
		if (matches(code, 8))
			return LEFT;
		return new Orientation(code, "");
	}
}
