package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A StopCondition implementation that fires after a given timeout.
 */
public class TimeoutCondition implements StopCondition {
    /** timeout in ns. */
    private final long timeoutNanos;

    /** time when we should stop. */
    private long startNanos = -1;

    /**
     * Constructor.
     *
     * @param timeout timeout value
     * @param unit timeout unit
     * @throws DimensionException if delay is negative
     */
    public TimeoutCondition(final long timeout,
                            final TimeUnit unit)
            throws DimensionException {
        if (timeout < 0) {
            throw new DimensionException(timeout, 0, true);
        }
        this.timeoutNanos = unit.toNanos(timeout);
    }

    /**
     * Constructor.
     *
     * @param timeout timeout value in seconds
     * @throws DimensionException if delay is negative
     */
    public TimeoutCondition(final long timeout) throws DimensionException {
        this(timeout, TimeUnit.SECONDS);
    }

    /** {@inheritDoc} */
    public boolean isSatisfied(final RunState state) {
        if (startNanos < 0) {
            startNanos = System.nanoTime() + timeoutNanos;
        }
        return System.nanoTime() >= startNanos;
    }
}
