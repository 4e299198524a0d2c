package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ArcLengthCurveTest {

	/** The spline runs through its points, and a point found by arc length lies that far along. */
	@Test
	void splineThroughPointsAndPointAtLength() {
		ArcLengthCurve curve = new ArcLengthCurve(new float[][] { { 0, 0 }, { 3, 1 }, { 6, 0 } });
		// Parameter 1 is the middle point, (3, 1).
		float[] p = curve.evaluate(1);
		assertEquals(3, p[0], 1e-4);
		assertEquals(1, p[1], 1e-4);

		ArcLengthCurve line = new ArcLengthCurve(new float[][] { { 0, 0 }, { 3, 4 }, { 6, 8 } });
		line.configure(0.5f, 0.001f);
		// On the line through (6, 8), length 5 ends at (3, 4): a 3-4-5 triangle.
		float[] q = line.pointAtLength(5);
		assertEquals(3, q[0], 0.02);
		assertEquals(4, q[1], 0.02);
	}
}
