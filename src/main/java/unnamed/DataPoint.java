package unnamed;

/**
 * A point (x, y) of measured data with its weight z.
 */
public class DataPoint {
	private final double x;
	private final double y;
	private final double z;

	public DataPoint(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * Returns its argument unchanged; null stays null.
	 */
	public static String decode(String s) {
		return s;
	}
}
