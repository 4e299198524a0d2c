package unnamed;

/**
 * Represents a pair of bounds.
 * 
 * @param <U> the unit type of the bounds
 */
public class BoundsPair<U extends Space> {
	private final Bound<U> first;
	private final Bound<U> second;

	/**
	 * 
	 * Constructs a new {@code BoundsPair} with the given first and second bounds.
	 * 
	 * @param first the first bound of the pair
	 * @param second the second bound of the pair
	 */
	public BoundsPair(Bound<U> first, Bound<U> second) {
		this.first = first;
		this.second = second;
	}
	
	/**
	 * Combines the status of the two bounds.
	 * 
	 * <p>If both bounds are valid (or absent), the combined status 
	 * is also valid. If one is invalid, but the other is valid or 
	 * absent, the combined status is set accordingly.</p>
	 * 
	 * @return the combined status of the two bounds
	 */
	public BoundsStatus combinedStatus() {
		if(first == null || first.isValid()) {
			if(second == null || second.isValid()) {
				return BoundsStatus.VALID;
			} else {
				return BoundsStatus.SECOND_INVALID;
			}
		}
		else {
			if(second == null || second.isValid()) {
				return BoundsStatus.FIRST_INVALID;
			} else {
				return BoundsStatus.BOTH_INVALID;
			}
		}
	}

	/**
	 * @return the second bound of the pair
	 */
	public Bound<U> getSecond() {
		return second;
	}

	/**
	 * @return the first bound of the pair
	 */
	public Bound<U> getFirst() {
		return first;
	}
}
