package unnamed;

/**
 * A source of random values of a fixed distribution.
 */
public interface NoiseSource {
	double nextUniform();
}
