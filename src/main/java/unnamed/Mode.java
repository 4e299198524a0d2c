package unnamed;

/**
 * A coded mode read from a record.
 */
public class Mode extends CodeTable {

	public static Mode of(int data) {
		// Each call makes a new instance with an empty name.
		return new Mode(data, "");
	}

	private Mode(int code, String s) {
		super(code, s);
	}
}
