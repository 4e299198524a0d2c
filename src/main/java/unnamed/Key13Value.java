package unnamed;

/**
 * The value of maker note tag 13 of a {@link FieldTable}.
 */
public class Key13Value extends CodeTable {

	private Key13Value(int code, String name) {
		super(code, name);
	}

	public static Key13Value from(int code) {
		// The name is left empty; only the code is given.
		return new Key13Value(code, "");
	}
}
