package unnamed;

/** An observed point (x, y) that a curve is fitted to; points compare by their observed value y. */
public class SamplePoint implements Comparable<SamplePoint> {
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

	@Override
	public int compareTo(SamplePoint other) {
		// Only y is compared: points with the same y and different x compare as equal.
		return Double.compare(y, other.y);
	}
}
