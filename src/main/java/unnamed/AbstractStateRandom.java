package unnamed;

import java.io.Serializable;

/** Base class for random generators keeping their state in an int array. */
public abstract class AbstractStateRandom extends BaseRandom implements Serializable {
	private static final long serialVersionUID = -817701723016583596L;

	/** Generator state. */
	public final int[] state;

	/** For each position, the index two places before it. */
	public final int[] indexMinus2;
	/** For each position, the index m1 places after it. */
	public final int[] indexPlus1;
	/** For each position, the index m2 places after it. */
	public final int[] indexPlus2;
	/** For each position, the index m3 places after it. */
	public final int[] indexPlus3;
	/** Current position in the state array. */
	public int index;
	/** For each position, the index one place before it. */
	public final int[] indexMinus1;

	/**
	 * Creates a new random number generator. Creates and initializes the
	 * random number generator
	 * 
	 * @param k
	 *            the k parameter
	 * @param m1
	 *            the m1 parameter
	 * @param m2
	 *            the m2 parameter
	 * @param m3
	 *            the m3 parameter
	 * @param seed
	 *            the initial seed
	 */
	public AbstractStateRandom(final int k, final int m1, final int m2,
			final int m3, final long seed) {
		this(k, m1, m2, m3, new int[] { (int) (seed >>> 32), (int) (seed & 0xffffffffl) });
	}

	/**
	 * Creates a new random number generator seeded with the current time.
	 * 
	 * @param k
	 *            the k parameter
	 * @param m1
	 *            the m1 parameter
	 * @param m2
	 *            the m2 parameter
	 * @param m3
	 *            the m3 parameter
	 */
	public AbstractStateRandom(final int k, final int m1, final int m2, final int m3) {
		this(k, m1, m2, m3, System.currentTimeMillis());
	}

	/**
	 * Creates a new random number generator.
	 * 
	 * Creates and initializes the random number generator
	 * 
	 * @param k
	 *            the k parameter
	 * @param m1
	 *            the m1 parameter
	 * @param m2
	 *            the m2 parameter
	 * @param m3
	 *            the m3 parameter
	 * @param seedArray
	 *            the initial seed
	 */
	public AbstractStateRandom(final int k, final int m1, final int m2, final int m3, final int[] seedArray) {

		super();

		// Number of 32-bit words needed for k bits
		final int scale = ((k + 32 - 1) / 32);
		state = new int[scale];
		index = 0;

		indexMinus1 = new int[scale];
		indexMinus2 = new int[scale];
		indexPlus1 = new int[scale];
		indexPlus2 = new int[scale];
		indexPlus3 = new int[scale];
		for (int i = 0; i < scale; i++) {
			indexMinus1[i] = (i + scale - 1) % scale;
			indexMinus2[i] = (i + scale - 2) % scale;
			indexPlus1[i] = (i + m1) % scale;
			indexPlus2[i] = (i + m2) % scale;
			indexPlus3[i] = (i + m3) % scale;
		}

		setSeed(seedArray);

	}

	/**
	 * Creates a new random number generator.
	 * 
	 * Creates and initializes the random number generator
	 * 
	 * @param k
	 *            the k parameter
	 * @param m1
	 *            the m1 parameter
	 * @param m2
	 *            the m2 parameter
	 * @param m3
	 *            the m3 parameter
	 * @param seed
	 *            the initial seed
	 */
	public AbstractStateRandom(final int k, final int m1, final int m2, final int m3, final int seed) {
		this(k, m1, m2, m3, new int[] { seed });
	}

	@Override
	public void setSeed(int seed) {
		setSeed(new int[] { seed });
	}

	/**
	 * Generates up to 32 random bits. This computes the next element in the
	 * sequence and returns only the requested number of bits.
	 * 
	 * @param bits
	 *            how many bits to generate
	 * @return the generated bits
	 */
	@Override
	public abstract int nextBits(int bits);

	@Override
	public void setSeed(long seed) {
		setSeed(new int[] { (int) (seed >>> 32), (int) (seed & 0xffffffffl) });
	}

	@Override
	public void setSeed(int[] seedArray) {
		if (seedArray == null) {
			setSeed(System.currentTimeMillis());
			return;
		}

		System.arraycopy(seedArray, 0, state, 0, Math.min(seedArray.length, state.length));
		if (seedArray.length < state.length) {
			for (int i = seedArray.length; i < state.length; ++i) {
				final long v = state[i - seedArray.length];
				state[i] = (int) ((1812433253l * (v ^ (v >> 30)) + i) & 0xffffffffL);
			}
		}
		index = 0;
	}
}
