package unnamed;

/**
 * A quarter-circle easing between two values (flipped or not), and the four corners of a crop
 * rectangle turned by its angle.
 */
public class CurveSegment implements TernaryFloatFunction {
	private boolean enabled;
	public double x1, y1, x2, y2, x3, y3, x4, y4;
	/** The top left of the turned corners. */
	public double offsetX, offsetY;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** The value between a and b at f in [0, 1] on a quarter circle; enabled bends it the other way. */
	public float combine(float a, float b, float f) {
		// Both forms go from a at f = 0 to b at f = 1. This form starts slowly: at f = 0.5 it
		// gives a + 0.134(b - a).
		if (enabled) return a - (b - a) * ((float) Math.sqrt(1 - f * f) - 1);
		// This form starts fast: at f = 0.5 it gives a + 0.866(b - a). An f outside [0, 1] takes
		// the root of a negative number and gives NaN.
		f = 1 - f;
		return a + (b - a) * (float) Math.sqrt(1 - f * f);
	}

	/** The rectangle left, top, right, bottom; its offset is the top left once turned by the angle in degrees. */
	public static CurveSegment create(double left, double top, double right, double bottom, double angle) {
		CurveSegment s = new CurveSegment();
		s.x1 = left;
		s.y1 = top;
		s.x2 = right;
		s.y2 = top;
		s.x3 = right;
		s.y3 = bottom;
		s.x4 = left;
		s.y4 = bottom;
		// Only the turned copy's minima are used; s itself keeps the unturned corners.
		CurveSegment t = shift(s, angle);
		s.offsetX = Math.min(Math.min(t.x1, t.x2), Math.min(t.x3, t.x4));
		s.offsetY = Math.min(Math.min(t.y1, t.y2), Math.min(t.y3, t.y4));
		return s;
	}

	/** The corners turned by the angle in degrees about their centre. */
	public static CurveSegment shift(CurveSegment s, double angle) {
		// Turns about the mean of the four corners, which is the rectangle's centre.
		double cx = (s.x1 + s.x2 + s.x3 + s.x4) / 4, cy = (s.y1 + s.y2 + s.y3 + s.y4) / 4;
		double cos = Math.cos(Math.toRadians(angle)), sin = Math.sin(Math.toRadians(angle));
		double[] p = { s.x1, s.y1, s.x2, s.y2, s.x3, s.y3, s.x4, s.y4 };
		for (int i = 0; i < 8; i += 2) {
			double dx = p[i] - cx, dy = p[i + 1] - cy;
			p[i] = cx + dx * cos - dy * sin;
			p[i + 1] = cy + dx * sin + dy * cos;
		}
		CurveSegment r = new CurveSegment();
		r.x1 = p[0]; r.y1 = p[1]; r.x2 = p[2]; r.y2 = p[3];
		r.x3 = p[4]; r.y3 = p[5]; r.x4 = p[6]; r.y4 = p[7];
		// The offset is copied from s, not worked out again for the turned corners.
		r.offsetX = s.offsetX;
		r.offsetY = s.offsetY;
		return r;
	}
}
