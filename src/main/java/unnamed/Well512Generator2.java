package unnamed;

/**
 * 
 * This class implements the WELL512 generator for generating pseudo-random
 * numbers.
 *
 */
public class Well512Generator2 extends AbstractStateRandom {

	/** Serializable UID. */
    private static final long serialVersionUID = -6104179812103820574L;
	
	/** Size of the state vector. */
	private static final int stateSize = 512;

	/** First parameter of the algorithm. */
    private static final int shiftA = 13;
    
    /** Second parameter of the algorithm. */
    private static final int shiftB =  9;

    /** Third parameter of the algorithm. */
    private static final int shiftC =  5;
	
    /**
     * Creates a new random number generator.
     */
    public Well512Generator2() {
    	super(stateSize, shiftA, shiftB, shiftC);
    }
	
    /**
     * Creates a new random number generator using a single int seed.
     * @param seed the initial seed (32 bits integer)
     */
    public Well512Generator2(final int seed) {
    	super(stateSize, shiftA, shiftB, shiftC, seed);
    }

	/**
	 * Creates a new random number generator using an array of int seed.
	 * @param seed the initial seed (32 bits integers array)
	 */
	public Well512Generator2(final int[] seed) {
	  super(stateSize,shiftA,shiftB,shiftC,seed);
	}

	/**
	 * Creates a new random number generator using a single long seed.
	 * @param seed the initial seed (64 bits integer)
	 */
    public Well512Generator2(final long seed) {
    	super(stateSize, shiftA, shiftB, shiftC, seed);
    }

	@SuppressWarnings("cast")
	@Override
	public int nextBits(final int bits) {
		int indexRm1 = indexMinus1[index];
		int v0       = state[index];
		int vM1      = state[indexPlus1[index]];
		int vM2      = state[indexPlus2[index]];
		int vM3      = state[indexRm1];

		int z0 = v0 ^ v0 << 16 ^ (vM1 ^ vM1 << 15);
		int z1 = vM2 ^ vM2 >>> 11;
		int z2 = z0 ^ z1;
		int z3 = (vM3 ^ vM3 << 2) ^ (z0 ^ z0 << 18) ^ (z1 << 28) ^ (z2 ^ ((int) ((z2 << 5) & 0xda442d24L)));

		state[index] = z2;
		state[indexRm1] = z3;
		index = indexRm1;
		return z3 >>> (32 - bits);
	}
}
