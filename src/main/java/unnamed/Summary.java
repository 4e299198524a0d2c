package unnamed;

/** A summary text of a record, kept as a string-coded value. */
public class Summary extends CodeTable {

	private Summary(String code, String name) {
		super(code, name);
	}

	/**
	 * Only the code is kept; the name is left empty.
	 */
	public static Summary of(String code) {
		return new Summary(code, "");
	}
}
