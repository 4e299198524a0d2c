package unnamed;

/**
 * The value of the TIFF subfile type tag.
 */
public class SubfileType extends CodeTable {

	private SubfileType(int code, String name) {
		super(code, name);
	}

	public static SubfileType of(int code) {
		// Each call makes a new object, and its name is left empty.
		return new SubfileType(code, "");
	}
}
