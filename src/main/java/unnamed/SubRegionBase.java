package unnamed;

/**
 * A part of a hyperplane of the space S: the hyperplane and the region of it (in its own space T) that the part
 * covers.
 */
public abstract class SubRegionBase<S extends Space, T extends Space> implements Bound<S> {

	private final Hyperplane<S> splitter;
	/**
	 * The region is in the hyperplane's own space T, not in S.
	 */
	private final CoordinateVector<T> region;

	protected SubRegionBase(final Hyperplane<S> splitter, final CoordinateVector<T> region) {
		this.splitter = splitter;
		this.region = region;
	}

	/**
	 * The hyperplane this part lies on.
	 */
	public Hyperplane<S> getSplitter() {
		return splitter;
	}

	/** @return the parts of this on the forward and the backward side of the hyperplane */
	public abstract BoundsPair<S> split(Hyperplane<S> hyperplane);

	/** @return a part of the same kind on another hyperplane and region */
	public abstract SubRegionBase<S, T> copyWith(Hyperplane<S> splitter, CoordinateVector<T> region);

	/** @return the size of the part */
	public abstract double getOffset();

	/** @return true when the part holds no points */
	public abstract boolean isTerminal();

	public boolean isValid() {
		// Same as isTerminal: true exactly when the part holds no points.
		return isTerminal();
	}
}
