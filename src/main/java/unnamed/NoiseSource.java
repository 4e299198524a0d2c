package unnamed;

/**
 * A source of uniform random values with mean 0 and standard deviation 1.
 */
public interface NoiseSource extends ScalarGenerator {
	double nextUniform();

	/**
	 * The uniform value is what this generator yields as its next value.
	 */
	default double nextValue() {
		return nextUniform();
	}
}
