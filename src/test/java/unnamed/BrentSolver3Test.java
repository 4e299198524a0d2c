/*
 * Checks that BrentSolver3's two-argument constructor keeps its first value as the absolute
 * accuracy and its second as the relative one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BrentSolver3Test {

	@Test
	void theTwoAccuraciesLandWhereTheyAreNamed() {
		BrentSolver3 solver = new BrentSolver3(1e-3, 1e-9);
		assertEquals(1e-3, solver.getAbsoluteAccuracy(), 0);
		assertEquals(1e-9, solver.getRelativeAccuracy(), 0);
	}
}
