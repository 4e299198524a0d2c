/*
 * Checks the coefficient arrays, lowest degree first, of four BinomialCoefficients rows against
 * the polynomials in the comment, plus fraction subtraction and conversion from a double.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OrthogonalPolynomialsTest {

	@Test
	void recurrencesGiveTheKnownPolynomials() {
		// Chebyshev T3 = 4x^3 - 3x, Legendre P2 = (3x^2 - 1) / 2, Hermite H3 = 8x^3 - 12x, Laguerre L2 = (x^2 - 4x + 2) / 2
		assertArrayEquals(new double[] { 0, -3, 0, 4 }, BinomialCoefficients.getRow(3).getCoefficients(), 1e-12);
		// (3x^2 - 1)/2 gives -0.5, 0, 1.5.
		assertArrayEquals(new double[] { -0.5, 0, 1.5 }, BinomialCoefficients.getEvenRow(2).getCoefficients(), 1e-12);
		assertArrayEquals(new double[] { 0, -12, 0, 8 }, BinomialCoefficients.getDiagonalRow(3).getCoefficients(), 1e-12);
		// (x^2 - 4x + 2)/2 gives 1, -2, 0.5.
		assertArrayEquals(new double[] { 1, -2, 0.5 }, BinomialCoefficients.getOddRow(2).getCoefficients(), 1e-12);
		// 1/2 - 1/6 = 2/6, reduced to 1/3.
		assertEquals(new ValueKind2(1, 3), new ValueKind2(1, 2).subtract(new ValueKind2(1, 6)));
		// 0.375 is exactly 3/8 in binary, so the conversion is exact.
		assertEquals(new ValueKind2(3, 8), new ValueKind2(0.375));
	}
}
