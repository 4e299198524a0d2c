package unnamed;

/**
 * Base of the random generators that produce a stream of random bits: {@link BaseRandom} builds the numbers from
 * the bits; a generator seeds itself through initState and initByArray.
 */
public abstract class AbstractBitGenerator extends BaseRandom implements RandomSource {

	public abstract void initState(int seed);

	public abstract void initByArray(int[] seed);

	@Override
	public void setSeed(int seed) {
		initState(seed);
	}

	@Override
	public void setSeed(int[] seed) {
		initByArray(seed);
	}

	/**
	 * Same as setSeed, so a subclass defines its seeding once, in initState and initByArray.
	 */
	public void reseed(final int seed) {
		initState(seed);
	}

	public void reseedFromArray(final int[] seed) {
		initByArray(seed);
	}
}
