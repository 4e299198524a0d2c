package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A curve through the key points: straight between them without smoothing, a Catmull-Rom spline with full smoothing.
 */
public class SplineCurve {

	private final List<CurvePoint> points;
	private float smoothing;

	/** points: the key points in the order of their x. */
	public SplineCurve(List<CurvePoint> points) {
		this.points = new ArrayList<>(points);
	}

	/** How much the curve rounds its corners: 0 not at all, from 0.2 on fully. */
	public void setSmoothing(float smoothing) {
		// Multiplied by five and clamped to 0..1: 0.1 gives 0.5, and 0.2 or more gives full
		// smoothing.
		this.smoothing = Math.max(0f, Math.min(1f, smoothing * 5f));
	}

	/** The curve's value at x. */
	public float valueAt(float x) {
		int n = points.size();
		if (n == 0)
			return 0f;
		if (n == 1 || x <= points.get(0).x)
			return points.get(0).y;
		if (x >= points.get(n - 1).x)
			return points.get(n - 1).y;
		int i = 0;
		// A linear scan that stops at the first key point at or past x, so p1.x < x <= p2.x. The
		// end checks above keep i + 1 in range.
		while (x > points.get(i + 1).x)
			i++;
		CurvePoint p1 = points.get(i), p2 = points.get(i + 1);
		// At the ends the missing neighbour is the end point itself, which flattens the tangent
		// there.
		CurvePoint p0 = points.get(Math.max(0, i - 1)), p3 = points.get(Math.min(n - 1, i + 2));
		float t = (x - p1.x) / (p2.x - p1.x);
		float linear = p1.y + (p2.y - p1.y) * t;
		// Catmull-Rom, tangents from the neighbours, scaled to this segment's width
		float m1 = (p2.y - p0.y) / Math.max(p2.x - p0.x, 1e-6f) * (p2.x - p1.x);
		// The 1e-6 floor keeps the tangent finite when neighbouring key points share an x.
		float m2 = (p3.y - p1.y) / Math.max(p3.x - p1.x, 1e-6f) * (p2.x - p1.x);
		float t2 = t * t, t3 = t2 * t;
		float spline = (2 * t3 - 3 * t2 + 1) * p1.y + (t3 - 2 * t2 + t) * m1 + (-2 * t3 + 3 * t2) * p2.y + (t3 - t2) * m2;
		// A blend of the two: smoothing 0 gives the straight line and 1 gives the spline.
		return linear + (spline - linear) * smoothing;
	}

	/** count points spread evenly from the first key point to the last. */
	public List<CurvePoint> resample(int count) {
		List<CurvePoint> out = new Vector<>();
		if (points.isEmpty() || count < 1)
			return out;
		float from = points.get(0).x, to = points.get(points.size() - 1).x;
		for (int i = 0; i < count; i++) {
			// With count 1 the single point is at the first x, which avoids dividing by count - 1
			// = 0.
			float x = count == 1 ? from : from + (to - from) * i / (count - 1);
			out.add(new CurvePoint(x, valueAt(x)));
		}
		return out;
	}
}
