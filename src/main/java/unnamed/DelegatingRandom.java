package unnamed;

import java.util.Random;

/**
 * 随机数管理类
 *
 * <p>This class is used to wrap a {@link Randomizer} instance into a
 * {@link Random} instance. To wrap a {@code Randomizer}
 * in a {@link Random} one should write code like
 * <code>Random rand = new DelegatingRandom(r);</code>
 * </p>
 */
public class DelegatingRandom extends Random implements Randomizer  {

    private static final long SERIAL_VERSION_ID = 2306581345647615033L;

    /** The underlying {@link Randomizer} instance which is being wrapped. */
    private final Randomizer   delegate;

    /**
     * Creates a new instance and attaches it to the given {@link Randomizer}.
     * @param delegate the underlying {@link Randomizer} which is being wrapped
     */
    public DelegatingRandom(final Randomizer delegate) {
        this.delegate = delegate;
    }

    /**
     * Calls {@link Randomizer#nextBytes(byte[])} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public void nextBytes(byte[] bytes) {
        delegate.nextBytes(bytes);
    }

    /**
     * Calls {@link Randomizer#nextDouble()} on the underlying instance.<br/>
     * {@inheritDoc}  
     */
    @Override
    public double nextDouble() {
        return delegate.nextDouble();
    }

    /**
     * Calls {@link Randomizer#nextFloat()} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public float nextFloat() {
        return delegate.nextFloat();
    }

    /**
     * Calls {@link Randomizer#nextGaussian()} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public double nextGaussian() {
        return delegate.nextGaussian();
    }

    /**
     * Calls {@link Randomizer#nextInt()} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public int nextInt() {
        return delegate.nextInt();
    }

    /**
     * Calls {@link Randomizer#nextInt(int)} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public int nextInt(int n) {
        return delegate.nextInt(n);
    }

    /**
     * Calls {@link Randomizer#nextLong()} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public long nextLong() {
        return delegate.nextLong();
    }

    /**
     * Calls {@link Randomizer#nextBoolean()} on the underlying instance.<br/>
     * {@inheritDoc}
     */
    @Override
    public boolean nextBoolean() {
        return delegate.nextBoolean();
    }

    /**
     * Passes the seed on to the underlying instance, if there is one.
     *
     * <br/>{@inheritDoc}
     */
    @Override
    public void setSeed(long seed) {
        if (delegate != null) {
            delegate.setSeed(seed);
        }
    }

    /**
     * Passes the seed on to the underlying instance, if there is one.
     *
     * <br/>{@inheritDoc}
     * @see Randomizer#setSeed(int) 
     */
    @Override
    public void setSeed(int seed) {
        if (delegate != null) {
            delegate.setSeed(seed);
        }
    }

    /**
     * Passes the seed on to the underlying instance, if there is one.
     *
     * <br/>{@inheritDoc}
     * @see Randomizer#setSeed(int[]) 
     */
    @Override
    public void setSeed(int[] seed) {
        if (delegate != null) {
            delegate.setSeed(seed);
        }
    }

    /**
     * Creates a {@link Random} instance that will wrap the given
     * {@link Randomizer}.
     * @param randomizer the {@link Randomizer} instance which will be wrapped
     * @return a new {@link Random} instance backed by {@code randomizer}
     * @see DelegatingRandom
     */
    public static Random wrap(final Randomizer randomizer) {
        return new DelegatingRandom(randomizer);
    }

    private DelegatingRandom() {
        delegate = null;
    }
}
