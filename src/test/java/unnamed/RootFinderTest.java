/*
 * Finds the three roots of a cubic, checks each root and their sum, then checks the two refusals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RootFinderTest {

	@Test
	void findsTheComplexRootsOfAPolynomialAndStopsAfterTheAllowedSteps() throws Exception {
		// (z - 2)(z^2 + 1) = z^3 - 2z^2 + z - 2
		Complex[] c = { new Complex(-2, 0), new Complex(1, 0), new Complex(-2, 0), new Complex(1, 0) };
		RootFinder finder = new RootFinder(new RootContext(1e-14, 1e-10, 1e-15, 100), null);
		Complex[] roots = finder.findRoots(c, new Complex(0.5, 0));
		double[] sums = new double[3];
		for (Complex r : roots) {
			// Evaluates the polynomial by Horner's rule with the coefficients lowest first, and
			// each root must give zero.
			assertEquals(0, c[0].add(r.multiply(c[1].add(r.multiply(c[2].add(r.multiply(c[3])))))).abs(), 1e-9);
			sums[0] += r.getReal();
			sums[1] += r.getImaginary();
		}
		// The roots 2, i and -i sum to 2 in the real part and 0 in the imaginary part.
		assertEquals(2, sums[0], 1e-9);
		assertEquals(0, sums[1], 1e-9);
		// A lone constant coefficient has no root to find.
		assertThrows(EmptyInputException.class, () -> finder.findRoot(new Complex[] { c[0] }, c[0]));
		RootFinder hasty = new RootFinder(new RootContext(0, 0, 0, 1), null);
		// Zeros in place of the first three settings and 1 in place of 100 make the search stop
		// before it finds a root.
		assertThrows(MaxEvaluationsException.class, () -> hasty.findRoot(c, new Complex(0.5, 0)));
	}
}
