package unnamed;

/**
 * A point (x, y) of measured data.
 */
public class DataPoint {
	private final double x;
	private final double y;

	public DataPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public static String decode(String s) {
		return s;
	}
}
