package unnamed;

/**
 * The value of maker note tag 8 of a {@link FieldTable}.
 */
public class Key8Value extends CodeTable {

	private Key8Value(int code, String name) {
		super(code, name);
	}

	public static Key8Value from(int code) {
		// The name is left empty; only the code is given.
		return new Key8Value(code, "");
	}
}
