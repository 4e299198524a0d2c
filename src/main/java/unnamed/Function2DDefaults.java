package unnamed;

/** The default combiner of a fold: the sum. */
public final class Function2DDefaults {

	/**
	 * Combining 2 and 3 gives 5, and the order of the arguments does not change the result.
	 */
	public static final Function2D DEFAULT = (a, b) -> a + b;

	private Function2DDefaults() {
	}
}
