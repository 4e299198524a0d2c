/*
 * Adapts a RandomSource to java.util.Random by forwarding each overridden generator and seeding
 * method to the delegate, so the source can be passed wherever a Random is required.
 */
package unnamed;

import java.util.Random;

public class RandomDelegate extends Random implements RandomSource {
    private final RandomSource delegate;
    private static final long serialVersionUID = 2306581345647615033L;

    /**
     * Leaves delegate null; only the seeding methods, which skip a null delegate, tolerate that.
     */
    private RandomDelegate() {
        this.delegate = null;
    }

    public boolean nextBoolean() {
        return this.delegate.nextBoolean();
    }

    public int nextInt(int n) {
        return this.delegate.nextInt(n);
    }

    public double nextGaussian() {
        return this.delegate.nextGaussian();
    }

    public long nextLong() {
        return this.delegate.nextLong();
    }

    public RandomDelegate(RandomSource delegate) {
        this.delegate = delegate;
    }

    public int nextInt() {
        return this.delegate.nextInt();
    }

    public float nextFloat() {
        return this.delegate.nextFloat();
    }

    /**
     * Same as the public constructor, but typed as Random.
     */
    public static Random wrap(RandomSource delegate) {
        return new RandomDelegate(delegate);
    }

    public double nextDouble() {
        return this.delegate.nextDouble();
    }

    public void reseed(int seed) {
        if (this.delegate != null) {
            this.delegate.reseed(seed);
        }
    }

    public void nextBytes(byte[] array) {
        this.delegate.nextBytes(array);
    }

    public void reseedFromArray(int[] array) {
        if (this.delegate != null) {
            this.delegate.reseedFromArray(array);
        }
    }

    public void setSeed(long seed) {
        // Random's constructor calls setSeed before this class assigns delegate, so the null check
        // is needed during construction.
        if (this.delegate != null) {
            this.delegate.setSeed(seed);
        }
    }
}
