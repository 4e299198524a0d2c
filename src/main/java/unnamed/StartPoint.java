package unnamed;

/** The search option that gives an optimizer its start point. */
public class StartPoint implements SearchOption {
	private final double[] point;

	public StartPoint(final double[] point) {
		// Cloned on the way in and out, so neither caller nor optimizer can change the stored
		// point.
		this.point = point.clone();
	}

	public double[] getPoint() {
		return point.clone();
	}
}
