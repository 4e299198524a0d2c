package unnamed;

/** A point projected onto the boundary of a region, and its signed distance from it. */
public class Projection<S extends Space> {

	private final Point3<S> original;
	private final Point3<S> projected;
	private final double offset;

	/**
	 * The points are stored as given, not copied.
	 */
	public Projection(final Point3<S> original, final Point3<S> projected, final double offset) {
		this.original = original;
		this.projected = projected;
		this.offset = offset;
	}

	public double getOffset() {
		return offset;
	}
}
