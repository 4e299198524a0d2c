package unnamed;

/**
 * Names of tags and helpers that turn functions into other kinds of functions.
 */
public final class TagNames {
	private TagNames() {
	}

	/** The function x -> op(x, second). */
	public static Function2 scalarOp(final BinaryOp op, final double second) {
		return x -> op.apply(x, second);
	}

	public static String decode(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}
}
