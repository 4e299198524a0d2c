package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Address extends CodeTable {

	private Address(String code, String name) {
		super(code, name);
	}

	public static Address of(String code) {
		// The name is always empty; only the code tells values apart.
		return new Address(code, "");
	}
}
