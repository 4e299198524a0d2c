/*
 * Checks how a ThresholdSplit made from the point 2 on the line is sorted against forward and
 * backward boundary points, and checks Scalar's squared distance, normalization and text form.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ThresholdSplitTest {

	@Test
	void aPointOfTheLineLiesOnOneSideOfAnother() {
		final SignedEventFunction at2 = new SignedEventFunction(new Scalar(2), true, 1e-10);
		final ThresholdSplit part = at2.createEventSpan();
		// 2 is behind a forward boundary at 5, ahead of a backward one
		final BoundsPair<ScalarSpace> behind = part.split(new SignedEventFunction(new Scalar(5), true, 1e-10));
		// A part lying wholly on one side comes back as one half of the pair with the other half
		// null; split by its own point, both halves are null.
		assertSame(part, behind.getSecond());
		assertNull(behind.getFirst());
		assertSame(part, part.split(new SignedEventFunction(new Scalar(5), false, 1e-10)).getFirst());
		final BoundsPair<ScalarSpace> on = part.split(new SignedEventFunction(new Scalar(2), true, 1e-10));
		assertNull(on.getFirst());
		assertNull(on.getSecond());
		// The signed distance of -1 from the forward boundary at 2 is -1 - 2 = -3.
		assertEquals(-3.0, at2.signedDistance(new Scalar(-1)), 0);
	}

	@Test
	void scalarsMeasureAndRefuseToNormalizeZero() {
		// The squared distance from 1 to -2 is 3² = 9.
		assertEquals(9.0, new Scalar(1).distanceSquared(new Scalar(-2)), 0);
		// normalize keeps only the sign, turning -4 into -1; zero has no sign to keep and throws.
		assertEquals(-1.0, new Scalar(-4).normalize().getValue(), 0);
		assertThrows(MathException2.class, () -> Scalar.ZERO.normalize());
		assertEquals("{1.5}", new Scalar(1.5).toString());
	}
}
