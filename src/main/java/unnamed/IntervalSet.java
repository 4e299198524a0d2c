package unnamed;

/** The whole real line as a set of intervals, with the tolerance below which points are the same. */
public class IntervalSet {

	private final double tolerance;

	public IntervalSet(final double tolerance) {
		// The tolerance is stored as given, with no check of its sign.
		this.tolerance = tolerance;
	}
}
