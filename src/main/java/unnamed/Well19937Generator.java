package unnamed;

/**
 * This class implements the WELL19937a pseudo-random number generator.
 */
public class Well19937Generator
    extends WellRandomBase
{
    /** Serializable version identifier. */
    private static final long serialVersionUID = -7203498180754925124L;

    /** Number of bits in the pool. */
    private static final int BIT_COUNT = 19937;
    /** Length of the pool. */
    private static final int WORD_COUNT = 70;
    /** first parameter of the algorithm. */
    private static final int OFFSET_1 = 179;
    /** second parameter of the algorithm. */
    private static final int OFFSET_2 = 449;


    /**
     * Creates a new random number generator.
     *
     * @param seed the initial seed (32 bits integer)
     */
    public Well19937Generator(final int seed) {
        super(BIT_COUNT, WORD_COUNT, OFFSET_1, OFFSET_2, seed);
    }

    /**
     * Creates a new random number generator.
     *
     * @param seed the initial seed (64 bits integer)
     */
    public Well19937Generator(final long seed) {
    super(BIT_COUNT, WORD_COUNT, OFFSET_1, OFFSET_2, seed);
    }

    /**
     * Creates a new random number generator.
     *
     * @param seed the initial seed (array of 32 bits integers)
     */
    public Well19937Generator(final int[] seed) {
        super(BIT_COUNT, WORD_COUNT, OFFSET_1, OFFSET_2, seed);
    }

    /**
     * Creates a new random number generator.
     */
    public Well19937Generator() {
        super(BIT_COUNT, WORD_COUNT, OFFSET_1, OFFSET_2);
    }


    /** {@inheritDoc} */
    @Override
    public int nextBits(final int bits) {
        // compute an index in the shuffle table
        final int j1 = nextIndex[position];
        final int j2 = index2[position];

        // get the WELL state vectors
        final int vi  = state[position];
        final int vj  = state[index1[position]];
        final int vk  = state[index4[position]];
        // combine the state vectors according to predefined recurrence formulas
        final int mNRk = state[index3[position]];
        final int z0 = 0x80000000 & state[j1] ^ 0x7FFFFFFF & state[j2];
        final int z01 = vi ^ (vi << 25) ^ (vj ^ (vj >>> 27));
        final int z11 = (mNRk >>> 9) ^ (vk ^ (vk >>> 1));
        final int Z1 = z01 ^ z11;
        final int z2 = (z01 ^ (z01 << 9)) ^ (z11 ^ (z11 << 21)) ^ (Z1 ^ (Z1 >>> 21));

        // update the state vectors and index
        state[position] = Z1;
        state[j1]  = z0 ^ z2;
        state[j2] &= 0x80000000;
        this.position = j1;

        // tempering matrices
        int z5 = state[position];
        z5 ^= (z5 << 7) & 0xe46e1700;
        z5 ^= (z5 << 15) & 0x9b868000;

        // return the requested bits
        return z5 >>> (32 - bits);
    }

}
