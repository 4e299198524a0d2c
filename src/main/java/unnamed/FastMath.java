package unnamed;

/**
 * Static double math used by the fitters and the genetic operators: {@link MathUtil}'s, with their random source.
 */
public final class FastMath extends MathUtil {
	/** The random source of the genetic operators. */
	private static final Randomizer GENERATOR = new Well19937Generator();

	private FastMath() {
	}

	/**
	 * All callers share this one generator, so draws by one shift the sequence the others see.
	 */
	public static Randomizer getGenerator() {
		return GENERATOR;
	}
}
