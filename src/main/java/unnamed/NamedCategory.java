package unnamed;

/**
 * A text value of a {@link RecordReader2} maker note.
 */
public class NamedCategory extends CodeTable {

	private NamedCategory(String code, String name) {
		super(code, name);
	}

	public static NamedCategory fromName(String code) {
		return new NamedCategory(code, "");
	}
}
