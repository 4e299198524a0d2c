package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Email extends CodeTable {

	private Email(String code, String name) {
		super(code, name);
	}

	public static Email of(String code) {
		// The name is left empty; only the code is given.
		return new Email(code, "");
	}
}
