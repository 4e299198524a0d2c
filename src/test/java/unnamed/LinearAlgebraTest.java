/*
 * Covers the linear algebra types. LU Decomposition handles determinant, solve and inverse,
 * including singular and non-square input. SpectralDecompositionSolver is built from given
 * eigenvalues and eigenvectors, and complex field matrices are tested for multiplication,
 * visitors, sub-grids, conversion and the sparse form chosen for a large size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LinearAlgebraTest {

	@Test
	void luDecompositionSolvesAndInverts() throws Exception {
		// needs a row swap: the first pivot is 0
		final Matrix a = MatrixUtils.createMatrixFromRows(new double[][] { { 0, 2, 1 }, { 1, 1, 0 }, { 2, 0, 3 } });
		final Decomposition lu = new Decomposition(a);
		// Expanding along the first row: 0·(3−0) − 2·(3−0) + 1·(0−2) = −8.
		assertEquals(-8.0, lu.getDeterminant(), 1e-12);
		final double[] x = lu.createSolver().solve(new double[] { 7, 3, 11 });
		// Check: the rows times (1, 2, 3) give 0+4+3 = 7, 1+2+0 = 3 and 2+0+9 = 11.
		assertArrayEquals(new double[] { 1, 2, 3 }, x, 1e-12);
		final Matrix product = a.multiply(lu.createSolver().getInverse());
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// A times its inverse must be the identity, within 1e-12 for each entry.
				assertEquals(i == j ? 1 : 0, product.getEntry(i, j), 1e-12);
			}
		}
		// The vector overload must agree with the array overload, and the third component is 3.
		final Vector2 v = lu.createSolver().solve(new ArrayVector(new double[] { 7, 3, 11 }));
		assertEquals(3.0, v.getEntry(2), 1e-12);

		final Decomposition singular = new Decomposition(MatrixUtils.createMatrixFromRows(new double[][] { { 1, 2 }, { 2, 4 } }));
		// The second row is twice the first, so the determinant is exactly 0 and solve throws
		// SingularMatrixException.
		assertEquals(0.0, singular.getDeterminant(), 0);
		assertThrows(SingularMatrixException.class, () -> singular.createSolver().solve(new double[] { 1, 2 }));
		assertThrows(NonSquareMatrixException.class, () -> new Decomposition(MatrixUtils.createMatrix(2, 3)));
		// For a 100x100 size, createMatrix returns the sparse implementation.
		assertTrue(MatrixUtils.createMatrix(100, 100) instanceof SparseRealMatrix);
	}

	@Test
	void spectralSolverUsesEigenvectors() throws Exception {
		// A = diag(2, 4) in the basis (1, 1)/sqrt2, (1, -1)/sqrt2
		final double s = Math.sqrt(0.5);
		final SpectralDecompositionSolver solver = new SpectralDecompositionSolver(new double[] { 2, 4 }, new double[2],
				new ArrayVector[] { new ArrayVector(new double[] { s, s }), new ArrayVector(new double[] { s, -s }) }, null);
		// A = [[3, -1], [-1, 3]]: A (1, 2) = (1, 5)
		assertArrayEquals(new double[] { 1, 2 }, solver.solve(new double[] { 1, 5 }), 1e-12);
		// The inverse is V diag(1/2, 1/4) Vᵀ, so its (0,0) entry is 0.5·(1/2) + 0.5·(1/4) = 3/8.
		assertEquals(3 / 8.0, solver.getInverse().getEntry(0, 0), 1e-12);
		// An eigenvalue of 0 makes the matrix singular, so solve throws SingularMatrixException,
		// here with no eigenvectors given.
		assertThrows(SingularMatrixException.class, () -> new SpectralDecompositionSolver(new double[] { 0, 1 },
				new double[2], new ArrayVector[0], null).solve(new double[] { 1, 1 }));
	}

	@Test
	void fieldMatricesMultiplyAndConvert() {
		final Complex i = new Complex(0, 1);
		final Grid<Complex> m = MatrixUtils.createFieldMatrixFromRows(new Complex[][] { { Complex.ONE, i }, { i, Complex.ONE } });
		final Grid<Complex> square = m.multiply(m);
		// (1 i; i 1)^2 = (0 2i; 2i 0)
		assertEquals(0.0, square.getEntry(0, 0).getReal(), 1e-12);
		assertEquals(2.0, square.getEntry(0, 1).getImaginary(), 1e-12);
		// The trace is 1 + 1, so its real part is 2.
		assertEquals(2.0, m.getTrace().getReal(), 0);
		final Grid<Complex> swapped = MatrixUtils.createFieldMatrix(ComplexField.getInstance(), 2, 2);
		// Multiplying by i gives (i −1; −1 i), and the visitor's result in swapped is checked at
		// (1,0), where that product holds −1.
		m.multiply(i).visit(new DelegatingVisitor(m, Complex.ZERO, swapped));
		assertEquals(-1.0, swapped.getEntry(1, 0).getReal(), 0);
		// a changing visitor over the second column only
		final Grid<Complex> doubled = m.copy();
		doubled.visitColumns(new Cursor4<Complex>() {
			public void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
			}

			public Complex visit(int row, int column, Complex value) {
				return value.add(value);
			}

			public Complex end() {
				return Complex.ZERO;
			}
		}, 0, 1, 1, 1);
		// (1,1) was 1 and the visitor returned value + value, so it now reads 2, which shows that
		// the returned value is stored.
		assertEquals(2.0, doubled.getEntry(1, 1).getReal(), 0);
		// rows {1, 0}, column {1}: (1; i)
		final Grid<Complex> sub = m.getSubGrid(new int[] { 1, 0 }, new int[] { 1 });
		assertEquals(1.0, sub.getEntry(0, 0).getReal(), 0);
		assertEquals(1.0, sub.getEntry(1, 0).getImaginary(), 0);
		// Column 0 lies outside the visited range, so (0,0) keeps its value of 1.
		assertEquals(1.0, doubled.getEntry(0, 0).getReal(), 0);
		// m is symmetric, so m + mᵀ is 2m; its (1,1) entry is 2 in the real matrix and halves back
		// to 1.
		assertEquals(1.0, MatrixUtils.toRealMatrix2(m.add(m.transpose())).getEntry(1, 1) / 2, 0);
		final Grid<Complex> sparse = MatrixUtils.createFieldMatrix(ComplexField.getInstance(), 100, 100);
		assertTrue(sparse instanceof SparseFieldMatrix);
		sparse.setEntry(99, 0, i);
		// Transposing moves the entry at (99, 0) to (0, 99).
		assertEquals(i, sparse.transpose().getEntry(0, 99));
		// Row 100 is one past the last valid index of a 100-row grid.
		assertThrows(IndexRangeException.class, () -> sparse.getEntry(100, 0));
	}
}
