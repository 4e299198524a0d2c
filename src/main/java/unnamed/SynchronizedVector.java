package unnamed;

/**
 * {@link DataVector} whose operations are synchronized on the instance.
 */

public class SynchronizedVector extends RunningStatistics {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an instance with the dimension -1.
	 */
	public SynchronizedVector() {
		this(-1);
	}

	/**
	 * Constructs a new {@link SynchronizedVector}.
	 * 
	 * @param aInitialDemension
	 *            The dimension of this instance.
	 */
	public SynchronizedVector(int aInitialDemension) throws LocalizedArgumentException2 {
		super(aInitialDemension);
	}


	/**
	 * Creates an instance holding a copy of the values of <code>source</code>.
	 * 
	 * @param source
	 *            The vector to copy from.
	 * @throws NullArgumentException
	 *             if <code>source</code> is <code>null</code>.
	 */

	public SynchronizedVector(SynchronizedVector source) throws NullArgumentException {

		// Copy values from the provided vector to this instance
		copyInto(source, this);

	}

	@Override
	public synchronized void reset() {
		super.reset();
	}


	@Override
	public synchronized String toString() {
		return super.toString();
	}


	/**
	 * Makes a copy of this instance.
	 * 
	 * @return A copy of this instance.
	 */
	public synchronized SynchronizedVector copy() {

		SynchronizedVector nInstance = new SynchronizedVector();

		// Explicitly copy contained values to the new instance
		copyInto(this, nInstance);

		return nInstance;

	}


	/**
	 * Copies all data values from <code>source</code> into <code>target</code>, holding the locks of both.
	 * 
	 * @param source
	 *            The source vector to copy values from.
	 * @param target
	 *            The target vector to copy values into.
	 * 
	 * @throws NullArgumentException
	 *             if <code>source</code> or <code>target</code> is <code>null</code>.
	 */
	public static void copyInto(SynchronizedVector source, SynchronizedVector target) throws NullArgumentException {

		// Require non-null
		Checks.requireNonNull(source);
		Checks.requireNonNull(target);

		// Synchronize both instances
		synchronized (source) {
			synchronized (target) {
				// Rely on parent implementation for the actual copying
				RunningStatistics.copyInto(source, target);
			}
		}

	}

	/**
	 * Returns a copy of this instance.
	 */
	public RunningStatistics duplicate() {
		return this.copy();
	}

	@Override
	public synchronized void addValue(double aFillValue) {
		super.addValue(aFillValue);
	}

	@Override
	public synchronized double readStatistic(Statistic aUV) {
		return super.readStatistic(aUV);
	}


	@Override
	public synchronized double getEnergy() {
		return super.getEnergy();
	}


	@Override
	public synchronized double getSpan() {
		return super.getSpan();
	}


	@Override
	public synchronized long getCount() {
		return super.getCount();
	}


	@Override
	public synchronized double elementAt(int index) {
		return super.elementAt(index);
	}

	@Override
	public synchronized double[] getValues() {
		return super.getValues();
	}

	@Override
	public synchronized void setCapacity(int aNewSize) throws LocalizedArgumentException2 {
		super.setCapacity(aNewSize);
	}

	@Override
	public synchronized int getCapacity() {
		return super.getCapacity();
	}

}
