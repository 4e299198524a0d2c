package unnamed;

/**
 * The value of the TIFF photometric interpretation tag.
 */
public class PhotometricInterpretation extends CodeTable {

	private PhotometricInterpretation(int code, String name) {
		super(code, name);
	}

	public static PhotometricInterpretation of(int code) {
		// Makes a new instance on every call; the name is left empty.
		return new PhotometricInterpretation(code, "");
	}
}
