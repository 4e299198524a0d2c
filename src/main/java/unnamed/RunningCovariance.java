/*
 * Accumulates d-dimensional samples into running sums of each coordinate and of each pair product,
 * from which covariance builds the matrix on demand. add and covariance can be interleaved, and
 * clear restarts from an empty state.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class RunningCovariance implements Serializable {
   private static final long serialVersionUID = 4118372414238930270L;
   private final boolean unbiased;
   /**
    * Holds the sum of each coordinate, not the mean; covariance does the division.
    */
   private final double[] mean;
   /**
    * Packed lower triangle of the sums of x_i·x_j, row by row. For dimension 3 the slots are
    * (0,0), (1,0), (1,1), (2,0), (2,1), (2,2).
    */
   private final double[] cross;
   private long count;

   public long getCount() {
      return this.count;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof RunningCovariance)) {
         return false;
      } else {
         RunningCovariance that = (RunningCovariance)obj;
         if (this.unbiased != that.unbiased) {
            return false;
         } else if (this.count != that.count) {
            return false;
         } else if (!Arrays.equals(this.cross, that.cross)) {
            return false;
         } else {
            return Arrays.equals(this.mean, that.mean);
         }
      }
   }

   /**
    * XORs the chars from the end backwards: the last char uses 24, the one before it 118, and so
    * on alternately, so the key applied at index 0 depends on whether the length is odd or even.
    */
   public static String unscramble(Object o) {
      String string = (String)o;
      char[] dest = new char[string.length()];
      char[] chars = string.toCharArray();

      for(int i = chars.length - 1; i >= 0; i--) {
         dest[i] = (char) (chars[i] ^ 24);
         if (--i < 0) {
            break;
         }

         dest[i] = (char) (chars[i] ^ 118);
      }

      return new String(dest);
   }

   public int hashCode() {
      int prime = 31;
      int result = 1;
      result = 31 * result + (this.unbiased ? 1231 : 1237);
      result = 31 * result + (int)(this.count ^ this.count >>> 32);
      result = 31 * result + Arrays.hashCode(this.cross);
      result = 31 * result + Arrays.hashCode(this.mean);
      return result;
   }

   public RunningCovariance(int dimension, boolean unbiased) {
      this.mean = new double[dimension];
      this.cross = new double[dimension * (dimension + 1) / 2];
      this.count = 0L;
      this.unbiased = unbiased;
   }

   public void clear() {
      this.count = 0L;
      Arrays.fill(this.mean, (double)0.0F);
      Arrays.fill(this.cross, (double)0.0F);
   }

   public Metric covariance() {
      int dim = this.mean.length;
      Metric result = MatrixChecks.create(dim, dim);
      if (this.count > 1L) {
         // Each entry is (n·Σxy − Σx·Σy) divided by n·(n−1), or by n² when not unbiased. For
         // samples 1 and 3, n is 2, Σx is 4 and Σx² is 10, giving (20−16)/2 = 2 unbiased, or 4/4 =
         // 1 otherwise. With fewer than two samples, the matrix is returned as MatrixChecks.create
         // made it.
         double factor = (double)1.0F / (double)(this.count * (this.unbiased ? this.count - 1L : this.count));
         int pos = 0;

         for(int i = 0; i < dim; ++i) {
            for(int j = 0; j <= i; ++j) {
               double entry = factor * ((double)this.count * this.cross[pos++] - this.mean[i] * this.mean[j]);
               result.setEntry(i, j, entry);
               result.setEntry(j, i, entry);
            }
         }
      }

      return result;
   }

   /**
    * A vector of the wrong length throws before any sum changes, so a failed add leaves the state
    * intact.
    */
   public void add(double[] values) throws DimensionException3 {
      if (values.length != this.mean.length) {
         throw new DimensionException3(values.length, this.mean.length);
      } else {
         int pos = 0;

         for(int i = 0; i < values.length; ++i) {
            this.mean[i] += values[i];

            for(int j = 0; j <= i; ++j) {
               this.cross[pos++] += values[i] * values[j];
            }
         }

         ++this.count;
      }
   }
}
