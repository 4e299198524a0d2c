package unnamed;

/**
 * The value of the TIFF new subfile type tag.
 */
public class NewSubfileType extends CodeTable {

	private NewSubfileType(int code, String name) {
		super(code, name);
	}

	public static NewSubfileType of(int code) {
		return new NewSubfileType(code, "");
	}
}
