package unnamed;

/**
 * The value of the TIFF resolution unit tag.
 */
public class ResolutionUnit extends CodeTable {

	private ResolutionUnit(int code, String name) {
		super(code, name);
	}

	public static ResolutionUnit of(int code) {
		// Each call makes a new object, so two results are never the same object.
		return new ResolutionUnit(code, "");
	}
}
