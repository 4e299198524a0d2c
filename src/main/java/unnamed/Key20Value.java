package unnamed;

/**
 * The value of maker note tag 20 of a {@link FieldTable}.
 */
public class Key20Value extends CodeTable {

	private Key20Value(int code, String name) {
		super(code, name);
	}

	public static Key20Value from(int code) {
		// The name is left empty; only the code is given.
		return new Key20Value(code, "");
	}
}
