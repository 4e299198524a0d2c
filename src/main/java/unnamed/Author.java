package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Author extends CodeTable {

	private Author(String code, String name) {
		super(code, name);
	}

	public static Author of(String code) {
		// The name is always empty.
		return new Author(code, "");
	}
}
