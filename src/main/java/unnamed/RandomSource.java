/*
 * Seeding by int, int array or long, and draws of bytes, ints, longs, booleans, floats, doubles
 * and Gaussians.
 */
package unnamed;

/** A generator of pseudo-random numbers. */
public interface RandomSource {

	void reseed(int seed);

	void reseedFromArray(int[] seed);

	void setSeed(long seed);

	void nextBytes(byte[] bytes);

	int nextInt();

	int nextInt(int n);

	long nextLong();

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();

	double nextGaussian();
}
