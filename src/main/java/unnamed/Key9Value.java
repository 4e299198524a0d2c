package unnamed;

/**
 * The values of maker note tag 9 of a {@link FieldTable}.
 */
public class Key9Value extends CodeTable {

	private Key9Value(int[] codes, String name) {
		super(codes, name);
	}

	public static Key9Value from(int[] codes) {
		// Several codes, given with an empty name.
		return new Key9Value(codes, "");
	}
}
