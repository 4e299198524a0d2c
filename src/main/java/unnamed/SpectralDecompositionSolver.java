/*
 * Solves linear systems and builds an inverse from a precomputed eigen-decomposition, returning x
 * = Σk (vk·b / λk) vk for each right-hand side. Only the real parts of the eigenvalues are divided
 * by; the imaginary parts enter only the singularity check. Every public operation calls
 * isNonSingular before checking its argument's size, so a singular decomposition throws
 * SingularMatrixException even for a mismatched b. The three arrays must share length m.
 */
package unnamed;

public class SpectralDecompositionSolver
   implements DecompositionSolver {

   private final ArrayVector[] eigenvectors;

   private double[]            imagEigenvalues;

   private double[]            realEigenvalues;

   /**
    * Reports singular only when some eigenvalue is exactly zero in both parts; the comparison is
    * exact, so 1e-300 counts as nonsingular.
    */
   public boolean isNonSingular() {
      for(int i = 0; i < realEigenvalues.length; ++i) {
            if(realEigenvalues[i] == 0 && imagEigenvalues[i] == 0) {
                return false;
            }
        }
      return true;
   }

   public double[] solve(final double[] b)
           throws IllegalArgumentException, MathException {
      if(!isNonSingular()) {
         throw new SingularMatrixException();
      }
      final int m = realEigenvalues.length;
      if(b.length != m) {
         throw ExceptionFactory.create(ErrorKeys.VECTOR_LENGTH_MISMATCH, b.length, m);
      }

      // Worked case: eigenvalues {2, 4} with eigenvectors (1,0) and (0,1) and b = (6, 8) give s =
      // 3, then 2, so bp = (3, 2).
      final double[] bp = new double[m];
      for(int k = 0; k < m; ++k) {
         final ArrayVector v = eigenvectors[k];
            final double[] vData = v.getDataRef();
            final double s = v.dotProduct(b) / realEigenvalues[k];
            for (int i = 0; i < m; ++i) {
                bp[i] += s * vData[i];
            }
      }
      return bp;
  }

   public SpectralDecompositionSolver(final double[] realEigenvalues,
           final double[] imagEigenvalues,
           final ArrayVector[] eigenvectors,
           final SolverConfig relativeAccuracy) {
        // Delegates to the private constructor, which stores the three arrays by reference without
        // copying or checking them.
        this(realEigenvalues, imagEigenvalues, eigenvectors);
    }

   private SpectralDecompositionSolver(final double[] realEigenvalues,
           final double[] imagEigenvalues,
           final ArrayVector[] eigenvectors) {
    this.realEigenvalues    = realEigenvalues;
    this.imagEigenvalues    = imagEigenvalues;
    this.eigenvectors       = eigenvectors;
}
   public Vector2 solve(final Vector2 b)
           throws IllegalArgumentException, MathException{
      if(!isNonSingular()) {
            throw new SingularMatrixException();
      }
      int m = realEigenvalues.length;
      if(b.getDimension() != m) {
         throw ExceptionFactory.create(ErrorKeys.VECTOR_LENGTH_MISMATCH, b.getDimension(), m);
      }
      double[] bp = new double[m];
      for(int k = 0; k < m; ++k) {
            ArrayVector v = eigenvectors[k];
         final double[] vData = v.getDataRef();
         final double s = v.dotProduct(b) / realEigenvalues[k];
         for (int i = 0; i < m; ++i) {
            bp[i] += s * vData[i];
         }
      }
      return new ArrayVector(bp, false);
  }

   public Matrix getInverse()
   throws MathException {
      if(!isNonSingular()) {
         throw new SingularMatrixException();
      }

      final int m = realEigenvalues.length;
      final double[][] invData = new double[m][m];

      // Entry (i, j) is Σk vk[i]·vk[j]/λk, which costs m³ steps; createMatrixFromRows then picks a
      // dense matrix when m·m ≤ 4096 and a sparse one otherwise.
      for(int i = 0; i < m; ++i) {
         final double[] invI = invData[i];
         for(int j = 0; j < m; ++j) {
            double invIJ = 0;
            for(int k = 0; k < m; ++k) {
                  final double[] vK = eigenvectors[k].getDataRef();
                  invIJ += vK[i] * vK[j] / realEigenvalues[k];
            }
            invI[j] = invIJ;
           }
      }
      return MatrixUtils.createMatrixFromRows(invData);
  }

   public Matrix solve(final Matrix b)
           throws IllegalArgumentException, MathException{
      if(!isNonSingular()) {
         throw new SingularMatrixException();
      }

      final int m = realEigenvalues.length;
      if(b.getRowDimension() != m) {
        throw ExceptionFactory.create(ErrorKeys.ROW_DIMENSION_MISMATCH,
                                             b.getRowDimension(),
                                             b.getColumnDimension(),
                                             m, StringTable.get(""));
      }

      final int nColB = b.getColumnDimension();
      final double[][] bp = new double[m][nColB];
      // Column k of the result is the vector solve applied to column k of b; bp starts at zero, so
      // the += over eigenvectors i builds each sum from nothing.
      for(int k = 0; k < nColB; ++k) {
         for(int i = 0; i < m; ++i) {
            final ArrayVector v = eigenvectors[i];
               final double[] vData = v.getDataRef();
               double s = 0;
            for(int j = 0; j < m; ++j) {
                  s += v.getEntry(j) * b.getEntry(j, k);
            }
            s /= realEigenvalues[i];
            for(int j = 0; j < m; ++j) {
                  bp[j][k] += s * vData[j];
            }

           }
      }
      return MatrixUtils.createMatrixFromRows(bp);
  }
}
