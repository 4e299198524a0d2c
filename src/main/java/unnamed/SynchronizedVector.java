package unnamed;

/**
 * {@link DataVector} whose operations are synchronized on the instance.
 */

public class SynchronizedVector extends DataVector {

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
				DataVector.copyValues(source, target);
			}
		}

	}

	/**
	 * Returns a copy of this instance.
	 */
	@Override
	public DataVector duplicate() {
		return this.copy();
	}

	@Override
	public synchronized void fill(double aFillValue) {
		super.fill(aFillValue);
	}

	@Override
	public synchronized double evaluate(ScalarFunction aUV) {
		return super.evaluate(aUV);
	}


	@Override
	public synchronized double getEnergy() {
		return super.getEnergy();
	}


	@Override
	public synchronized double getTotal() {
		return super.getTotal();
	}


	@Override
	public synchronized long getCount() {
		return super.getCount();
	}


	@Override
	public synchronized double get(int index) {
		return super.get(index);
	}

	@Override
	public synchronized double[] toArray() {
		return super.toArray();
	}

	@Override
	public synchronized void resize(int aNewSize) throws LocalizedArgumentException2 {
		super.resize(aNewSize);
	}

	@Override
	public synchronized int getLength() {
		return super.getLength();
	}

}
