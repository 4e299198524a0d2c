/*
 * Factors a symmetric positive-definite matrix in place into an upper-triangular R with A = RᵀR,
 * working on the data array taken from the given Metric and keeping it as the factor. The
 * constructor checks squareness and symmetry first, then runs the factorization. After that, the
 * determinant, the cached upper and lower Metric views and the solver all read that same array. A
 * static two-key XOR string helper sits alongside.
 */
package unnamed;

public class CholeskyDecomposition {

    /** 默认分解矩阵的相对对称精度 */
    public static final double DEFAULT_RELATIVE_TOLERANCE = 1.0e-15;
    /** 默认分解矩阵的绝对正则精度 */
    public static final double DEFAULT_ABSOLUTE_TOLERANCE = 1.0e-10;
    /** 分解结果的数据（上三角） */
    private double[][] matrix;
    /** 缓存下三角矩阵 */
    private Metric lowerMatrix;
    /** 缓存上三角矩阵 */
    private Metric upperMatrix;

    /**
     * 计算矩阵的分解
     *
     * @param matrix 需要分解的矩阵
     * @param relativeSymmetryThreshold 对称检查的相对精度
     * @param absolutePositivityThreshold 正定检查的绝对阈值
     * @throws MatrixNotSquareException 不是一个方阵
     * @throws AsymmetricMatrixException 矩阵不对称
     * @throws MatrixNotPositiveDefiniteException 矩阵不是正定矩阵
     */
    public CholeskyDecomposition(final Metric matrix,
            final double relativeSymmetryThreshold, final double absolutePositivityThreshold) {

        if (!matrix.isSquare()) {
            throw new MatrixNotSquareException(matrix.getRowCount(), matrix.getColumnCount());
        }

        final int order = matrix.getRowCount();
        this.matrix = matrix.getData();
        this.upperMatrix = null;
        this.lowerMatrix = null;

        // 迭代矩阵行和列对称检查
        for (int i = 0; i < order; ++i) {

            // 实际的分解的矩阵
            final double[] lI = this.matrix[i];
            // 检查行和列的对称性
            for (int j = i + 1; j < order; ++j) {
                final double[] lJ = this.matrix[j];
                final double aIJ = lI[j];
                final double aJI = lJ[i];
                // The tolerance scales with the larger magnitude: with threshold 1e-15 and entries
                // 2.0 and 2.0+1e-16, maxDelta is about 2e-15, so the pair passes.
                final double maxDelta =
                        relativeSymmetryThreshold * MathUtil.max(MathUtil.abs(aIJ), MathUtil.abs(aJI));
                if (MathUtil.abs(aIJ - aJI) > maxDelta) {
                    throw new AsymmetricMatrixException(i, j, relativeSymmetryThreshold);
                }
                // Zeroing each lower entry once it has been checked leaves only the upper triangle
                // holding data, and that is the array getUpperMatrix later builds from.
                lJ[i] = 0;
            }

        }

        // 迭代分解所矩阵
        for (int i = 0; i < order; ++i) {

            // Each pivot is tested after the earlier rows have been subtracted from it, so a later
            // pivot that drops to or below the threshold also fails, not just the first.
            final double[] ltI = this.matrix[i];

            // 检查是否正定（至少对于第一步）
            if (ltI[i] <= absolutePositivityThreshold) {
                throw new MatrixNotPositiveDefiniteException(ltI[i], i, absolutePositivityThreshold);
            }

            // 主对角线取平方根
            ltI[i] = MathUtil.sqrt(ltI[i]);
            final double inverse = 1.0 / ltI[i];

            // Scales row i right of the diagonal by 1/pivot, then subtracts its outer product from
            // the trailing rows, upper part only. Running q downward means every ltI[p] with p ≥ q
            // is already scaled when row q uses it. For [[4,2],[2,5]]: pivot 2, entry 2 becomes 1,
            // a22 becomes 5−1 = 4, and its root gives R = [[2,1],[0,2]].
            for (int q = order - 1; q > i; --q) {

                final double[] ltQ = this.matrix[q];
                ltI[q] *= inverse;
                final double ltIQ = ltI[q];

                for (int p = q; p < order; ++p) {
                    ltQ[p] -= ltIQ * ltI[p];
                }

            }

        }
    }

    /**
     * Same backward, alternating two-key XOR as the other helpers; the output has the input's
     * length.
     */
    public static String decode(Object object) {
        int seed = (3 ^ 5) << 4 ^ 1;
        String str=(String)object;
        char[] m=new char[str.length()];
        int secondKey = (3 ^ 5) << 4 ^ 1;
        int firstKey = 4 << 3 ^ (2 ^ 5);
        // 从末尾向前，交替使用两个键
        for (int i = m.length - 1; i >= 0; ) {
            m[i]=(char)(str.charAt(i) ^ firstKey);
            --i;
            if(i<0){break;}
            m[i]=(char)(str.charAt(i) ^ secondKey);
            --i;
        }
        return new String(m);
    }

    /**
     * 使用默认阈值计算矩阵分解。
     * 
     * @param matrix 需要分解的矩阵
     *
     * @throws MatrixNotSquareException 不是一个方阵
     * @throws AsymmetricMatrixException 矩阵不对称
     * @throws MatrixNotPositiveDefiniteException 矩阵不是正定矩阵
     */
    public CholeskyDecomposition(final Metric matrix) {
        this(matrix, DEFAULT_RELATIVE_TOLERANCE, DEFAULT_ABSOLUTE_TOLERANCE);
    }

    /**
     * 获取根据分解结果计算出的行列式.
     *
     * @return 获取根据分解结果计算出的行列式
     */
    public double getDeterminant() {
        // det A = det(Rᵀ)·det(R), the product of the squared diagonal; the example above gives
        // 2²·2² = 16 = 4·5 − 2·2.
        double determinant = 1.0;
        for (int i = 0; i < matrix.length; ++i) {
            final double lii = matrix[i][i];
            determinant *= lii * lii;
        }
        return determinant;
    }

    /**
     * 获取下三角的因子化矩阵.
     *
     * @return 下三角的因子化矩阵
     * @see #getUpperMatrix()
     */
    public Metric getLowerMatrix() {
        // Transposes the upper factor on the first call and caches the result.
        if (lowerMatrix == null) {
            lowerMatrix = getUpperMatrix().transpose();
        }
        return lowerMatrix;
    }

    /**
     * Get the upper triangular factor of the decomposition.
     *
     * @return upper triangular factor
     * @see #getLowerMatrix()
     */
    public Metric getUpperMatrix() {
        if (upperMatrix == null) {
            upperMatrix = MatrixChecks.create(matrix);
        }
        return upperMatrix;
    }

    /**
     * 使用分解结果求解矩阵的等式。
     *
     * @return a solver
     */
    public Resolver getSolver() {
        // Hands the solver the factored upper-triangular array directly.
        return new CholeskySolver(matrix, null);
    }

}
