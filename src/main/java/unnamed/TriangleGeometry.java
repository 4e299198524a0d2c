package unnamed;

/**
 * Three reference points of a photo: the first, the second, and the third straight below or above the first.
 */
public class TriangleGeometry {

	public final double x0, y0, x1, y1, x2, y2;

	private TriangleGeometry(double x0, double y0, double x1, double y1, double y2) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		// x2 is always x0: the third point lies on the vertical through the first.
		this.x2 = x0;
		this.y2 = y2;
	}

	public static TriangleGeometry create(double x0, double y0, double x1, double y1, double y2) {
		return new TriangleGeometry(x0, y0, x1, y1, y2);
	}
}
