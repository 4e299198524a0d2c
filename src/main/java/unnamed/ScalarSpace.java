package unnamed;

/** The real line: the space of {@link Scalar}s. */
public final class ScalarSpace implements Space {

	/**
	 * The only instance, since the constructor is private.
	 */
	private static final ScalarSpace INSTANCE = new ScalarSpace();

	private ScalarSpace() {
	}

	public static ScalarSpace getInstance() {
		return INSTANCE;
	}

	public int getDimension() {
		return 1;
	}
}
