/*
 * Hands each draw and each seeding call to the wrapped java.util.Random, so the numbers are that
 * Random's own sequence.
 */
package unnamed;

import java.util.Random;

/**
 * A {@link Randomizer} drawing from a {@link Random}.
 */
public class RandomizerImpl implements Randomizer {
	private final Random random;

	public RandomizerImpl(Random random) {
		this.random = random;
	}

	public int nextInt(int n) {
		// Random throws IllegalArgumentException when n is not positive.
		return random.nextInt(n);
	}

	public void nextBytes(byte[] bytes) {
		random.nextBytes(bytes);
	}

	public boolean nextBoolean() {
		return random.nextBoolean();
	}

	public long nextLong() {
		return random.nextLong();
	}

	public float nextFloat() {
		return random.nextFloat();
	}

	public double nextGaussian() {
		return random.nextGaussian();
	}

	public int nextInt() {
		return random.nextInt();
	}

	public double nextDouble() {
		return random.nextDouble();
	}

	public void setSeed(long seed) {
		random.setSeed(seed);
	}

	public void setSeed(int seed) {
		// The int is widened to a long, so this matches setSeed with the same value as a long.
		random.setSeed(seed);
	}

	public void setSeed(int[] seed) {
		// The array is reduced to one hash value first, so arrays that hash alike give the same
		// sequence.
		random.setSeed(HashUtil.hash(seed));
	}
}
