package unnamed;

/**
 * Calculates the LUP-decomposition of a square matrix.
 */
public class Decomposition implements Factorization {
    /**
     * Default bound to determine effective singularity in LU decomposition
     */
    private static final double SINGULAR_THRESHOLD = 1e-11;
    /**
     * Pivot permutation associated with the LU decomposition
     */
    private int[] pivot;
    /**
     * Cached value of L.
     */
    private Matrix lowerMatrix;
    /**
     * Cached value of U
     */
    private Matrix upperMatrix;
    /**
     * Cached value of P.
     */
    private Matrix permutationMatrix;
    /**
     * Entries of LU decomposition
     */
    private double[][] luData;
    /**
     * Parity of the permutation associated with the LU decomposition
     */
    private boolean evenPermutation;
    /**
     * Indicates singularity
     */
    private boolean singular;

    /**
     * Returns a solver based on this decomposition.
     */
    public LinearSolver createSolver() {
        return new LuSolver(luData, pivot, singular, null);
    }

    /**
     * Returns the P rows permutation array.
     *
     * @return the permutation array
     */
    public int[] getPivot() {
        return pivot.clone();
    }

    /**
     * Calculates the LU-decomposition of the given matrix.
     * Matrix must be square.
     *
     * @param matrix [nxn] matrix
     * @throws MatrixException if matrix is not square
     */
    public Decomposition(final Matrix matrix) throws MatrixException {
        this(matrix, SINGULAR_THRESHOLD);
    }

    /**
     * Get the lower triangular factor L.
     *
     * @return L
     */
    public Matrix getLower() {
        if (lowerMatrix == null && !singular) {
            final int order = pivot.length;
            lowerMatrix = MatrixUtils.createMatrix(order, order);
            for (int i = 0; i < order; ++i) {
                final double[] luI = luData[i];
                for (int j = 0; j < i; ++j) {
                    lowerMatrix.setEntry(i, j, luI[j]);
                }
                lowerMatrix.setEntry(i, i, 1.0);
            }
        }
        return lowerMatrix;
    }

    /**
     * Return the determinant of the matrix
     *
     * @return determinant of the matrix
     */
    public double getDeterminant() {
        if (singular) {
            return 0;
        } else {
            final int m = pivot.length;
            double determinant = evenPermutation ? 1.0 : -1.0;
            for (int i = 0; i < m; i++) {
                determinant *= luData[i][i];
            }
            return determinant;
        }
    }

    /**
     * Calculates the LU-decomposition of the given matrix.
     * Matrix must be square.
     *
     * @param matrix              The matrix to decompose.
     * @param singularityThreshold threshold (based on partial row norm)
     *                             under which a matrix is considered singular
     * @throws NonSquareMatrixException if matrix is not square
     */
    public Decomposition(final Matrix matrix,
                         final double singularityThreshold) throws NonSquareMatrixException {
        if (!matrix.isSquare()) {
            throw new NonSquareMatrixException(matrix.getRowDimension(), matrix.getColumnDimension());
        }

        final int m = matrix.getColumnDimension();
        luData = matrix.getData();
        pivot = new int[m];
        lowerMatrix = null;
        upperMatrix = null;
        permutationMatrix = null;

        // Initialize permutation array and parity
        for (int row = 0; row < m; row++) {
            pivot[row] = row;
        }
        evenPermutation = true;
        singular = false;

        // Loop over columns
        for (int col = 0; col < m; col++) {

            // Upper
            for (int row = 0; row < col; row++) {
                final double[] luRow = luData[row];
                double sum = luRow[col];
                for (int i = 0; i < row; i++) {
                    sum -= luRow[i] * luData[i][col];
                }
                luRow[col] = sum;
            }

            // Lower
            int max = col;
            double largest = Double.NEGATIVE_INFINITY;
            for (int row = col; row < m; row++) {
                final double[] luRow = luData[row];
                double sum = luRow[col];
                for (int i = 0; i < col; i++) {
                    sum -= luRow[i] * luData[i][col];
                }
                luRow[col] = sum;

                // maintain best pivot
                if (TrigMath.abs(sum) > largest) {
                    largest = TrigMath.abs(sum);
                    max = row;
                }
            }

            // Singularity check
            if (TrigMath.abs(luData[max][col]) < singularityThreshold) {
                singular = true;
                return;
            }

            // Pivot if necessary
            if (max != col) {
                double tmp = 0;
                final double[] luMax = luData[max];
                final double[] luCol = luData[col];
                for (int i = 0; i < m; i++) {
                    tmp = luMax[i];
                    luMax[i] = luCol[i];
                    luCol[i] = tmp;
                }
                int temp = pivot[max];
                pivot[max] = pivot[col];
                pivot[col] = temp;
                evenPermutation = !evenPermutation;
            }

            // Divide the lower elements by the "winning" diagonal elt.
            final double luDiag = luData[col][col];
            for (int row = col + 1; row < m; row++) {
                luData[row][col] /= luDiag;
            }
        }
    }

    /**
     * Get the upper triangular factor U.
     *
     * @return U
     */
    public Matrix getUpper() {
        if (upperMatrix == null && !singular) {
            final int order = pivot.length;
            upperMatrix = MatrixUtils.createMatrix(order, order);
            for (int i = 0; i < order; ++i) {
                final double[] luI = luData[i];
                for (int j = i; j < order; ++j) {
                    upperMatrix.setEntry(i, j, luI[j]);
                }
            }
        }
        return upperMatrix;
    }

    /**
     * Get the permutation matrix P.
     *
     * @return P
     */
    public Matrix getPermutation() {
        if (permutationMatrix == null && !singular) {
            final int order = pivot.length;
            permutationMatrix = MatrixUtils.createMatrix(order, order);
            for (int i = 0; i < order; ++i) {
                permutationMatrix.setEntry(i, pivot[i], 1.0);
            }
        }
        return permutationMatrix;
    }

}
