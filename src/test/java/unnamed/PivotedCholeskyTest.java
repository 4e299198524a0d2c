/*
 * Checks a factorization that splits a covariance matrix into a lower factor with pivoting and
 * then draws correlated samples as the mean plus the factor times noise from the supplied source.
 * The tests cover a full-rank matrix, a rank-deficient one, a matrix with a negative diagonal
 * entry, and which diagonal entry is chosen as the first pivot.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PivotedCholeskyTest {

	@Test
	void correlatedSamplesFollowTheFactor() throws Exception {
		// [[4, 2], [2, 2]] = L L^T with L = [[2, 0], [1, 1]]; unit noise gives mean + L (1, 1)
		final PivotedCholesky full = new PivotedCholesky(new double[] { 10, 20 },
				MatrixUtils.createMatrixFromRows(new double[][] { { 4, 2 }, { 2, 2 } }), 1e-12, () -> 1.0);
		// Both pivots, 4 and then the residual 2 - 1 = 1, stay above the 1e-12 threshold, so both
		// columns are kept.
		assertEquals(2, full.getRank());
		// With noise (1, 1), L (1, 1) = (2, 1 + 1) = (2, 2), and adding the mean (10, 20) gives
		// (12, 22).
		assertArrayEquals(new double[] { 12, 22 }, full.sample(), 1e-12);
		// the second row repeats the first: rank 1, both components move together
		final PivotedCholesky flat = new PivotedCholesky(
				MatrixUtils.createMatrixFromRows(new double[][] { { 1, 1 }, { 1, 1 } }), 1e-12, () -> 3.0);
		// The first pivot takes column (1, 1), which leaves a residual diagonal of 1 - 1 = 0. That
		// is below 1e-12, so only one column is kept.
		assertEquals(1, flat.getRank());
		// This constructor is given no mean, and the expected result shows an offset of zero:
		// noise 3 times the column (1, 1) gives (3, 3).
		assertArrayEquals(new double[] { 3, 3 }, flat.sample(), 1e-12);
		// A negative diagonal entry cannot be factored, and construction is expected to throw.
		assertThrows(MathFailureException.class, () -> new PivotedCholesky(
				MatrixUtils.createMatrixFromRows(new double[][] { { 1, 0 }, { 0, -1 } }), 1e-12, () -> 0.0));
	}

	@Test
	void pivotIsTheLargestRemainingDiagonal() throws Exception {
		// diagonal 1, 3, 2: the factor's first column belongs to the 3
		final PivotedCholesky c = new PivotedCholesky(
				MatrixUtils.createMatrixFromRows(new double[][] { { 1, 0, 0 }, { 0, 3, 0 }, { 0, 0, 2 } }), 1e-12, () -> 0.0);
		// The diagonal 3 at index 1 is picked first, so its square root lands in row 1 of the
		// factor's column 0.
		assertEquals(Math.sqrt(3), c.getFactor().getEntry(1, 0), 1e-12);
	}
}
