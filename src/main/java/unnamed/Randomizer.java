package unnamed;

/**
 * Source of random values.
 */
public interface Randomizer {

    /**
     * @param n the bound on the random number to be returned.
     * @return a random {@code int} value between 0 (inclusive) and n (exclusive).
     */
    int nextInt(int n);

    /**
     * Places random bytes into a user-supplied byte array.
     *
     * @param bytes the byte array in which to put the random bytes.
     */
    void nextBytes(byte[] bytes);

    boolean nextBoolean();

    long nextLong();

    float nextFloat();

    public double nextGaussian();

    public int nextInt();

    public double nextDouble();

    /**
     * @param seed the seed.
     */
    void setSeed(long seed);

    void setSeed(int[] seed);

    void setSeed(int seed);
}
