package unnamed;

/**
 * This class implements the WELL1024 generator.
 * 
 */
public class Well1024Generator extends AbstractStateRandom
{
    private static final long serialVersionUID = 5680173464174485492L;
    /** State size. */
    private static final int STATE_SIZE = 1024;
    /** Short lag. */
    private static final int SHORT_LAG = 10;
    /** Long lag. */
    private static final int LONG_LAG = 24;
    /** Short step. */
    private static final int STEP = 3;

    /**
     * Creates a new random number generator.
     */
    public Well1024Generator()
    {
        super(STATE_SIZE, STEP, LONG_LAG, SHORT_LAG);
    }

    /**
     * Creates a new random number generator using a single int seed.
     * 
     * @param seed
     *            Initial seed
     */
    public Well1024Generator(int seed)
    {
        super(STATE_SIZE, STEP, LONG_LAG, SHORT_LAG, seed);
    }

    /**
     * Creates a new random number generator using an int array seed.
     * 
     * @param seed
     *            Initial seed
     */
    public Well1024Generator(final int[] seed)
    {
        super(STATE_SIZE, STEP, LONG_LAG, SHORT_LAG, seed);
    }

    /**
     * Creates a new random number generator using a single long seed.
     * 
     * @param seed
     *            Initial seed
     */
    public Well1024Generator(long seed)
    {
        super(STATE_SIZE, STEP, LONG_LAG, SHORT_LAG, seed);
    }

    /** {@inheritDoc} */
    @Override
    public int nextBits(int bits)
    {
        // Compute indices.
        final int previous = indexMinus1[index];

        // Extract recent history.
        final int v0 = state[index];
        final int vTap1 = state[indexPlus1[index]];
        final int vTap2 = state[indexPlus2[index]];
        final int vTap3 = state[indexPlus3[index]];
        final int vPrevious = state[previous];

        // Compute z values.
        final int z0 = v0 ^ (vTap1 ^ vTap1 >>> 8);
        final int z1 = vTap2 ^ vTap2 << 19 ^ (vTap3 ^ vTap3 << 14);
        final int z2 = z0 ^ z1;
        final int z3 = vPrevious ^ vPrevious << 11 ^ (z0 ^ z0 << 7) ^ (z1 ^ z1 << 13);

        // Store results.
        state[index] = z2;
        state[previous] = z3;
        index = previous;

        // Return result
        return z3 >>> 32 - bits;
    }

}
