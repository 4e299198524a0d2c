/*
 * Checks a wrapper that maps box-bounded parameters to unbounded ones: a round trip through
 * toExternal and toInternal returns the point, the wrapped value matches the original function,
 * and far-out free coordinates land inside the bounds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BoundedFunctionTest {

	@Test
	void boundsMapToTheWholeLineAndBack() {
		double inf = Double.POSITIVE_INFINITY;
		Function4 f = p -> p[0] + 10 * p[1] + 100 * p[2] + 1000 * p[3];
		BoundedFunction b = new BoundedFunction(f, new double[] { 0, -inf, 1, -inf }, new double[] { 2, 5, inf, inf });
		double[] inside = { 0.5, 4.0, 3.0, -7.0 };
		double[] free = b.toExternal(inside);
		assertArrayEquals(inside, b.toInternal(free), 1e-12);
		assertEquals(f.value(inside), b.value(free), 1e-9);
		// any point of the whole line lands inside the bounds
		double[] mapped = b.toInternal(new double[] { 40, -40, -3, 3 });
		// Coordinate 1 is bounded only above, by 5, and coordinate 2 only below, by 1, so only
		// those sides are checked; the free value 40 for coordinate 0 must land just under its
		// upper bound 2.
		assertTrue(mapped[0] <= 2 && mapped[0] > 1.9 && mapped[1] < 5 && mapped[2] > 1);
		// Construction with one-element bounds, lower 1 above upper 0, must throw.
		assertThrows(DimensionException.class, () -> new BoundedFunction(f, new double[] { 1 }, new double[] { 0 }));
	}
}
