package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Identifier extends CodeTable {

	private Identifier(String code, String name) {
		super(code, name);
	}

	public static Identifier of(String code) {
		// Only the code is given; the name is left empty.
		return new Identifier(code, "");
	}
}
