package unnamed;

/**
 * Texts of messages, and the interpolation between the heights of four grid points.
 */
public final class MessageStrings5 {

	private MessageStrings5() {
	}

	public static String decode(String s) {
		return s;
	}

	public static String text(String s) {
		return s;
	}

	/**
	 * Bilinear interpolation at (x, z) between the heights at the corners (x0, z0), (x1, z0),
	 * (x0, z1) and (x1, z1).
	 */
	public static float interpolate(float x, float z, int x0, int z0, int x1, int z1,
			float h00, float h10, float h01, float h11) {
		// When both corners share a coordinate, the factor is 0 to avoid dividing by zero, and the
		// first corner's heights are used.
		float fx = x1 == x0 ? 0 : (x - x0) / (x1 - x0);
		float fz = z1 == z0 ? 0 : (z - z0) / (z1 - z0);
		float top = h00 + (h10 - h00) * fx;
		float bottom = h01 + (h11 - h01) * fx;
		// Example: fx = fz = 0.5 gives the average of the four heights.
		return top + (bottom - top) * fz;
	}
}
