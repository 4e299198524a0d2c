package unnamed;

/**
 * The values of maker note tag 33 of a {@link FieldTable}.
 */
public class Key33Value extends CodeTable {

	private Key33Value(int[] codes, String name) {
		super(codes, name);
	}

	public static Key33Value from(int[] codes) {
		// Several codes, given with an empty name.
		return new Key33Value(codes, "");
	}
}
