package unnamed;

import java.io.Serializable;

/**
 * Base for random generators that derive all values from {@link #nextBits(int)}.
 */
public abstract class BaseRandom implements Randomizer, Serializable {
    private static final long serialVersion = 20130104L;

    /** Cached random normal value. */
    private double normalSaved = Double.NaN;

    /**
     * Fills the whole array with random bytes.
     * 
     * @param bytes
     *            the non-null byte array in which to put the random bytes
     */
    public void nextBytes(byte[] bytes) {
        fillBytes(bytes, 0, bytes.length);
    }

    /**
     * Sets the seed of the underlying random number generator using a <code>long</code> seed.
     *
     * @param seed  the seed value.
     */
    public abstract void setSeed(final long seed);

    public abstract void setSeed(int seed);

    public abstract void setSeed(int[] newState);

    /**
     * Clears the cache used by {@link #nextGaussian}.
     */
    public void clearGaussian() {
        normalSaved = Double.NaN;
    }

    /**
     * Generates a random value from the Gaussian distribution with mean 0 and
     * standard deviation 1, using the Box-Muller transform. Each call pair
     * produces two values; the second one is cached for the next call.
     * 
     * @return random value from Gaussian mean = 0, std dev = 1 distribution.
     */
    public double nextGaussian() {
        double x;
        if (Double.isNaN(normalSaved)) { 
            // Generate a pair of random normal values using Box-Muller
            // algorithm
            final double rand1 = nextDouble();
            final double rand2 = nextDouble();
            final double r1 = 6.283185307179586 * rand1;
            final double r2 = MathUtil.sqrt(-2.0 * MathUtil
                    .log(rand2));
            x = r2 * MathUtil.cos(r1);
            normalSaved = r2 * MathUtil.sin(r1);
        } else { // We have a saved value - return it and clear
            x = normalSaved;
            normalSaved = Double.NaN;
        }
        return x;
    }

    /**
     * Returns an {@code int} whose lowest {@code bits} bits are random.
     *
     * @param bits the number of random bits to create within an 32-bit value
     * @return the random bits
     */
    public abstract int nextBits(int bits);

    /**
     * Generates random bytes and places them into array {@code bytes},
     * between the index values {@code start} (inclusive) and
     * {@code start}+{@code len} (exclusive).
     * The contents of {@code bytes} outside the specified index range
     * are not modified.
     *
     * @param start the low index of the {@code byte} array to be set.
     * @param len the number of bytes to be set.
     * @param bytes the non-null byte array in which to put the random bytes.
     * @throws OutOfRangeException if {@code start < 0} or {@code start >= bytes.length}.
     * @throws OutOfRangeException if {@code len < 0} or {@code len > bytes.length - start}.
     */
    public void nextBytesRange(byte[] bytes, int start, int len) {
        if (start >= 0 && start < bytes.length) {
            if (len < 0 || len > bytes.length - start) {
                throw new OutOfRangeException(Integer.valueOf(len),
                    Integer.valueOf(0), Integer.valueOf(bytes.length - start));
            }
            fillBytes(bytes, start, len);
        } else {
            throw new OutOfRangeException(Integer.valueOf(start),
                Integer.valueOf(0), Integer.valueOf(bytes.length));
        }
    }

    /**
     * Returns the next pseudorandom, uniformly distributed {@code int} value,
     * {@link #nextBits(int) nextBits(32)}.
     *
     * @return next random {@code int} value.
     */
    public int nextInt() {
        return nextBits(32);
    }

    /**
     * Returns a pseudorandom, uniformly distributed int value between 0
     * (inclusive) and the specified value (exclusive).
     *
     * <p>
     * Powers of two are taken from the high bits of a 31-bit value; otherwise
     * 31-bit values are drawn and rejected until one is found that gives an
     * unbiased result modulo {@code n}.
     * </p>
     *
     * @param n the modulus; must be positive.
     * @return the next pseudorandom, uniformly distributed int value between
     * zero (inclusive) and {@code n} (exclusive).
     * @throws EvaluationException if n is not positive.
     */
    public int nextInt(int n) {
        if (n <= 0) {
            throw new EvaluationException(Integer.valueOf(n));
        }
        
        if ((n & -n) == n) {
            return (int) ((n * (long) nextBits(31)) >> 31);
        }
        
        int bits;
        int val;
        
        do {
            bits = nextBits(31);
            val = bits % n;
        } while (bits - val + (n - 1) < 0);
        
        return val;
    }

    /**
     * Returns the next pseudorandom, uniformly distributed {@code long} value,
     * built from two successive {@link #nextBits(int) nextBits(32)} calls.
     *
     * @return next random {@code long} value.
     */
    public long nextLong() {
        // Generates signed values.
        final long high =  ((long) nextBits(32)) << 32;
        final long low  =  ((long) nextBits(32)) & 0xffffffffL;

        return high | low;
    }

    /**
     * Returns a pseudorandom, uniformly distributed {@code long} value between 0
     * (inclusive) and the specified value (exclusive).
     *
     * <p>
     * 63-bit values are drawn and rejected until one is found that gives an
     * unbiased result modulo {@code n}.
     * </p>
     *
     * @param n the modulus; must be positive.
     * @return the next pseudorandom, uniformly distributed long value between
     * zero (inclusive) and {@code n} (exclusive).
     * @throws EvaluationException if n is not positive.
     */
    public long nextLongBounded(long n) {
        if (n <= 0) {
            throw new EvaluationException(Long.valueOf(n));
        }

        long bits;
        long val;

        do {
            bits =  ((long) nextBits(31)) << 32;
            bits |= ((long) nextBits(32)) & 0xffffffffL;
            val = bits % n;
        } while (bits - val + (n - 1) < 0);

        return val;
    }

    /**
     * Generates a uniformly distributed random boolean.
     *
     * @return  the next pseudorandom, uniformly distributed boolean
     */
    public boolean nextBoolean() {
        return nextBits(1) != 0;
    }

    /**
     * Returns the next pseudorandom, uniformly distributed
     * {@code float} value between 0.0 (inclusive) and 1.0 (exclusive),
     * computed as {@link #nextBits(int) nextBits(23)} * 2<sup>-23</sup>.
     *
     * @return the next pseudorandom, uniformly distributed
     *         {@code float} value between {@code 0.0} and
     *         {@code 1.0}
     */
    public float nextFloat() {
        return nextBits(23) * (1.0f / (1 << 23));
    }

    /**
     * Returns the next pseudorandom, uniformly distributed
     * {@code double} value between 0.0 (inclusive) and 1.0 (exclusive).
     *
     * <p>
     * Two 26-bit values are joined into a 52-bit value, which is then
     * scaled by 2<sup>-52</sup>.
     * </p>
     *
     * @return the next pseudorandom, uniformly distributed
     *         {@code double} value between {@code 0.0} and
     *         {@code 1.0}
     */
    public double nextDouble() {
        final long high =  ((long) nextBits(26)) << 26;
        final int  low  =  nextBits(26);

        return (high | low) * 2.220446049250313e-16;
    }

    /**
     * Fills a byte array with random integer data.
     * This method is used by the {@code nextBytes(byte[] bytes)} and
     * {@code nextBytesRange(byte[], int, int)} methods.
     *
     * <p>
     * The content of {@code bytes} outside the specified index range
     * are not modified.
     *
     * @param bytes the non-null byte array in which to put the random bytes.
     * @param start the low index of the {@code byte} array to be set.
     * @param len the number of bytes to be set.
     */
    private void fillBytes(byte[] bytes, int start, int len) {
        // Whole ints first, four bytes each, lowest byte first.
        int i = start;
        int remainder = len & 0x7fffFFFC;
        final int indexLimit = i + remainder;

        while (i < indexLimit) {
            final int rnd = nextBits(32);
            bytes[i++] = (byte) rnd;
            bytes[i++] = (byte) (rnd >>> 8);
            bytes[i++] = (byte) (rnd >>> 16);
            bytes[i++] = (byte) (rnd >>> 24);
        }

        remainder = start + len;

        // Trailing bytes are taken from one more int.
        if (i < remainder) {
            int rnd = nextBits(32);
            while (true) {
                bytes[i++] = (byte) rnd;

                if (i >= remainder) {
                    break;
                }
                rnd >>>= 8;
            }
        }
    }
}
