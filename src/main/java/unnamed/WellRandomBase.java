package unnamed;

import java.io.Serializable;

public abstract class WellRandomBase extends BaseRandom implements Serializable {

	/**
	 * Serializable version identifier.
	 */
	private static final long serialVersionUid = -817701723016583596L;

	/**
	 * Index table.
	 */
	public final int[] index1;
	/**
	 * Index table giving for each index the value index - 2.
	 */
	public final int[] index2;
	/**
	 * Index table.
	 */
	public final int[] index3;

	/**
	 * Index table.
	 */
	public final int[] index4;

	/**
	 * State table.
	 */
	public final int[] state;

	/**
	 * Index indirection table giving for each index the value index - 1.
	 */
	public final int[] nextIndex;
	/**
	 * Current index in the state table.
	 */
	public int position;

	/**
	 * Creates a new random number generator.
	 *
	 * @param k bits in the '0'-'1' matrix
	 * @param m first parameter of the algorithm
	 * @param p2 second parameter of the algorithm
	 * @param p3 third parameter of the algorithm
	 */
	public WellRandomBase(final int k, final int m, final int p2,
			final int p3) {
		this(k, m, p2, p3, (int[]) null);
	}

	@Override
	public void setSeed(int seed) {
		setSeed(
				new int[]{seed});
	}

	/**
	 * Creates a new random number generator using an int array seed.
	 *
	 * @param k bits in the '0'-'1' matrix
	 * @param m first parameter of the algorithm
	 * @param p2 second parameter of the algorithm
	 * @param p3 third parameter of the algorithm
	 * @param seed Initial seed. If null, the seed will be related to the
	 * current time.
	 */
	public WellRandomBase(final int k, final int m, final int p2,
			final int p3, final int[] seed) {
		final int w = 32;
		// Number of 32 bits "words" in the state vector,
		// ensuring that it is big enough.
		final int r = (k + w - 1) / w; // This is ceiling(k / w).

		state = new int[r];

		position = 0;

		nextIndex = new int[r];
		index2 = new int[r];
		index1 = new int[r];
		index3 = new int[r];
		index4 = new int[r];

		for (int j = 0; j < r; j++) {
			nextIndex[j] = (j + r - 1) % r;
			index2[j] = (j + r - 2) % r;
			index1[j] = (j + m) % r;
			index3[j] = (j + p2) % r;
			index4[j] = (j + p3) % r;
		}

		setSeed(seed);
	}

	/**
	 * Creates a new random number generator using a single int seed.
	 *
	 * @param k bits in the '0'-'1' matrix
	 * @param m first parameter of the algorithm
	 * @param p2 second parameter of the algorithm
	 * @param p3 third parameter of the algorithm
	 * @param seed Initial seed.
	 */
	public WellRandomBase(final int k, final int m, final int p2,
			final int p3, final int seed) {
		this(k, m, p2, p3, new int[]{seed});
	}

	/**
	 * Creates a new random number generator using a single long seed.
	 *
	 * @param k bits in the '0'-'1' matrix
	 * @param m first parameter of the algorithm
	 * @param p2 second parameter of the algorithm
	 * @param p3 third parameter of the algorithm
	 * @param seed Initial seed.
	 */
	public WellRandomBase(final int k, final int m, final int p2,
			final int p3, final long seed) {
		this(k, m, p2, p3, new int[]{(int) (seed >>> 32),
				(int) (seed & 0xffffffffL)});
	}

	@Override
	public abstract int nextBits(final int bits);

	@Override
	public void setSeed(final int[] s) {
		if (s == null) {
			setSeed(System.currentTimeMillis() + System.identityHashCode(this));
		} else {
			System.arraycopy(s, 0, state, 0, MathUtil.min(s.length, state.length));

			if (s.length < state.length) {
				for (int j = s.length; j < state.length; j++) {
					long l = state[j - s.length];
					state[j] = (int) ((1812433253L * (l ^ (l >> 30)) + j) &
							0xffffffffL);
				}
			}

			position = 0;
			clearGaussian();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSeed(long seed) {
		setSeed(
				new int[]{(int) (seed >>> 32),
						(int) (seed & 0xffffffffL)});
	}
}
