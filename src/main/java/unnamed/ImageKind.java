package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class ImageKind extends CodeTable {

	private ImageKind(String code, String name) {
		super(code, name);
	}

	public static ImageKind fromName(String code) {
		// The code is kept and the name left empty.
		return new ImageKind(code, "");
	}
}
