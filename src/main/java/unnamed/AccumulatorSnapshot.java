package unnamed;

/**
 * Statistics of the values given to it that also adds each value to an aggregate, holding the
 * aggregate's lock: one of the contributors of a {@link SynchronizedStatistics}.
 */
public class AccumulatorSnapshot extends StatisticsAccumulator {

	private static final long serialVersionUID = 1L;

	private final StatisticsAccumulator aggregate;

	public AccumulatorSnapshot(final StatisticsAccumulator aggregate) {
		this.aggregate = aggregate;
	}

	@Override
	public void addValue(final double value) {
		super.addValue(value);
		// Locking the aggregate keeps additions from several contributors from being lost. This
		// object's own statistics are updated outside the lock.
		synchronized (aggregate) {
			aggregate.addValue(value);
		}
	}
}
