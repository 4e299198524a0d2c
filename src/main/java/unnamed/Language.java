package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Language extends CodeTable {

	private Language(String code, String name) {
		super(code, name);
	}

	public static Language of(String code) {
		// The name is left empty; only the code is given.
		return new Language(code, "");
	}
}
