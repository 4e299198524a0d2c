/*
 * Checks the dense and sparse matrix types and the Cholesky solver through identities whose
 * results are known. These are A·x = b, A·A⁻¹ = I, L·Lᵀ = A, equal determinants, and products and
 * sums worked out by hand.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MatrixTest {

	@Test
	void denseMatrixSolvesASystem() {
		DenseMatrix3 a = new DenseMatrix3(new double[][] { { 2, 1, 1 }, { 1, 3, 2 }, { 1, 0, 0 } });
		double[] x = a.solve(new double[] { 4, 5, 6 });
		assertArrayEquals(new double[] { 4, 5, 6 }, a.operate(x), 1e-12);
		// Expanding along the third row {1, 0, 0} gives 1 · (1·2 − 1·3) = −1.
		assertEquals(-1, a.getDeterminant(), 1e-12);
		Metric id = a.multiply(a.inverse());
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) assertEquals(i == j ? 1 : 0, id.get(i, j), 1e-12);
		assertEquals(3, a.getRowCount());
		// Indices run from 0 to 2, so row 3 is out of range.
		assertThrows(OutOfRangeException.class, () -> a.getEntry(3, 0));
		assertThrows(DimensionException2.class, () -> a.add(new DenseMatrix3(2, 2)));
	}

	@Test
	void choleskySolvesASymmetricPositiveSystem() throws ResolveException {
		// Symmetric and diagonally dominant with a positive diagonal, so Cholesky succeeds.
		Metric a = new DenseMatrix3(new double[][] { { 4, 2, 0.4 }, { 2, 5, 1 }, { 0.4, 1, 3 } });
		CholeskyDecomposition c = new CholeskyDecomposition(a);
		Tile x = c.getSolver().resolve(new TileImpl(new double[] { 1, 2, 3 }, false));
		assertArrayEquals(new double[] { 1, 2, 3 }, a.multiplyVector(x.toArray()), 1e-12);
		assertEquals(a.getDeterminant(), c.getDeterminant(), 1e-9);
		Metric l = c.getLowerMatrix();
		Metric llt = l.multiply(l.transpose());
		for (int i = 0; i < 3; i++) assertArrayEquals(a.getRow(i), llt.getRow(i), 1e-12);
		// {{1,2},{0,1}} is not symmetric.
		assertThrows(AsymmetricMatrixException.class, () -> new CholeskyDecomposition(new DenseMatrix3(new double[][] { { 1, 2 }, { 0, 1 } })));
		// {{1,2},{2,1}} is symmetric but has eigenvalues 3 and −1.
		assertThrows(MatrixNotPositiveDefiniteException.class, () -> new CholeskyDecomposition(new DenseMatrix3(new double[][] { { 1, 2 }, { 2, 1 } })));
	}

	@Test
	void sparseAndDenseProductsAgree() {
		// s becomes [[0,2,0],[4,0,−1]]. addToEntry adds to the 0 already in cell (1,0).
		SparseRealMatrix s = new SparseRealMatrix(2, 3);
		s.setEntry(0, 1, 2);
		s.setEntry(1, 2, -1);
		s.addToEntry(1, 0, 4);
		Metric d = new DenseMatrix3(new double[][] { { 1, 2 }, { 3, 4 }, { 5, 6 } });
		Metric p = s.multiply(d);
		// Row 0 is 2 × [3,4] = [6,8], and row 1 is 4 × [1,2] − [5,6] = [−1,2].
		assertArrayEquals(new double[] { 6, 8 }, p.getRow(0), 0);
		assertArrayEquals(new double[] { -1, 2 }, p.getRow(1), 0);
		Tile v = new TileImpl(new double[] { 1, 2, 2 }, false);
		// √(1 + 4 + 4) = 3.
		assertEquals(3, v.getNorm(), 1e-12);
		// Row i of the outer product is vᵢ × [1,2,0].
		assertArrayEquals(new double[] { 1, 2, 0, 2, 4, 0, 2, 4, 0 }, flat(v.outerProduct(new TileImpl(new double[] { 1, 2, 0 }, false)).toArray()), 0);
	}

	@Test
	void sparseMatrixAddsASparseMatrixGivenAsMetric() {
		SparseRealMatrix s = new SparseRealMatrix(new double[][] { { 1, 0 }, { 0, 2 } });
		Metric sum = s.add((Metric) new SparseRealMatrix(new double[][] { { 3, 1 }, { 0, 0 } }));
		assertArrayEquals(new double[] { 4, 1 }, sum.getRow(0), 0);
		assertArrayEquals(new double[] { 0, 2 }, sum.getRow(1), 0);
	}

	/**
	 * Flattens the rows in order into one array, with every row taken to be as long as the first.
	 */
	private static double[] flat(double[][] m) {
		double[] out = new double[m.length * m[0].length];
		for (int i = 0; i < m.length; i++) System.arraycopy(m[i], 0, out, i * m[0].length, m[0].length);
		return out;
	}
}
