/*
 * A java.util.Random that can also be seeded from an int, or from an int array through
 * HashUtil.hash.
 */
package unnamed;

import java.util.Random;

public class SeededRandom extends Random implements Randomizer {
	private static final long serialVersionUID = -7745277476784028798L;

	public SeededRandom() {
		super();
	}

	public SeededRandom(int with) {
		super();
		// Replaces the seed chosen by Random's no-argument constructor, so equal ints give equal
		// sequences.
		setSeed(with);
	}

	public void setSeed(int[] hash) {
		setSeed(HashUtil.hash(hash));
	}

	public void setSeed(int value) {
		setSeed((long) value);
	}
}
