package unnamed;

/**
 * The value of maker note tag 25 of a {@link FieldTable}.
 */
public class Key25Value extends CodeTable {

	private Key25Value(int code, String name) {
		super(code, name);
	}

	public static Key25Value from(int code) {
		// The name is left empty; only the code is given.
		return new Key25Value(code, "");
	}
}
