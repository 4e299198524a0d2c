package unnamed;

/**
 * A source of random vectors.
 */
public interface VectorGenerator {
	/**
	 * Each call gives a new random vector.
	 */
	double[] sample();
}
