package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Source3 extends CodeTable {

	private Source3(String code, String name) {
		super(code, name);
	}

	public static Source3 of(String code) {
		// Made with an empty name; only the code is given.
		return new Source3(code, "");
	}
}
