package unnamed;

/**
 * A source of random values with mean 0 and standard deviation 1.
 */
public interface ScalarGenerator {
	double nextValue();
}
