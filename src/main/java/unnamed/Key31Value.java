package unnamed;

/**
 * The values of maker note tag 31 of a {@link FieldTable}.
 */
public class Key31Value extends CodeTable {

	private Key31Value(int[] codes, String name) {
		super(codes, name);
	}

	public static Key31Value from(int[] codes) {
		// Several codes, given with an empty name.
		return new Key31Value(codes, "");
	}
}
