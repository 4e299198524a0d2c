package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class Label3 extends CodeTable {

	private Label3(String code, String name) {
		super(code, name);
	}

	public static Label3 of(String code) {
		// The name is left empty; only the code is given.
		return new Label3(code, "");
	}
}
