package unnamed;

/** An observed point (x, y) that a curve is fitted to. */
public class SamplePoint {
	private final double x;
	private final double y;

	public SamplePoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
