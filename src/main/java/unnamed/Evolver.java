package unnamed;

/**
 * The genetic algorithm's shared random source.
 */
public final class Evolver {
	private Evolver() {
	}

	public static Randomizer getRandom() {
		// The generator that FastMath shares, not a separate one.
		return FastMath.getGenerator();
	}
}
