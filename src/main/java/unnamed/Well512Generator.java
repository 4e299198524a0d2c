package unnamed;

/**
 * This class implements the WELL512a pseudo-random number generator.
 *
 */

// CHECKSTYLE: stop DesignForExtension
public class Well512Generator extends WellRandomBase {
    /** Version identifier. */
    private static final long SERIAL_VERSION = -6104179812103820574L;

    /**
     * Creates a new random number generator.
     */
    public Well512Generator() {
        super(BIT_SIZE, TAP_1, TAP_2, TAP_3);
    }

    /**
     * Creates a new random number generator using a single int seed.
     *
     * @param seed
     *            the initial seed (32 bits integer)
     */
    public Well512Generator(final int seed) {
        super(BIT_SIZE, TAP_1, TAP_2, TAP_3, seed);
    }

    /**
     * Creates a new random number generator using an int array seed.
     *
     * @param seed
     *            the initial seed (32 bits integers array).
     */
    public Well512Generator(final int[] seed) {
        super(BIT_SIZE, TAP_1, TAP_2, TAP_3, seed);
    }

    /**
     * Creates a new random number generator using a single long seed.
     *
     * @param seed
     *            the initial seed (64 bits integer)
     */
    public Well512Generator(final long seed) {
        super(BIT_SIZE, TAP_1, TAP_2, TAP_3, seed);
    }

    @Override
    public int nextBits(final int bits) {
        final int indexRm1 = nextIndex[position];
        final int v0 = state[position];
        final int vM1 = state[index1[position]];
        final int vM2 = state[index3[position]];
        final int vM3 = state[indexRm1];
        final int z0 = v0 ^ (v0 << 16) ^ (vM1 ^ (vM1 << 15));
        final int z1 = vM2 ^ (vM2 >>> 11);
        final int z2 = z0 ^ z1;
        final int z3 = vM3 ^ (vM3 << 2) ^ (z0 ^ (z0 << 18)) ^ (z1 << 28) ^ (z2 ^ ((z2 << 5) & 0xda442d24));
        state[position] = z2;
        state[indexRm1] = z3;
        position = indexRm1;
        return z3 >>> (32 - bits);
    }

    /** Number of bits in the pool. */
    private static final int BIT_SIZE = 512;

    /** First parameter of the algorithm. */
    private static final int TAP_1 = 13;

    /** Second parameter of the algorithm. */
    private static final int TAP_2 = 9;

    /** Third parameter of the algorithm. */
    private static final int TAP_3 = 5;

}
// CHECKSTYLE: resume DesignForExtension
