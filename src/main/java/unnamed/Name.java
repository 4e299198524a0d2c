package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Name extends CodeTable {

	private Name(String code, String name) {
		super(code, name);
	}

	public static Name of(String code) {
		return new Name(code, "");
	}
}
