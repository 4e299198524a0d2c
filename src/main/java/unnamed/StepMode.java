package unnamed;

/** How a step normalizer places its steps: a fixed size from the start, or on multiples of the size. */
public enum StepMode {
	/**
	 * FIXED counts steps from the start time; ALIGNED puts them on multiples.
	 */
	FIXED, ALIGNED
}
