/*
 * Smooths scattered points with LOESS. For each x it fits a weighted straight line to the nearest
 * bandwidth fraction of points. Each point's weight multiplies a tricube kernel of its distance,
 * the caller's weight and a robustness weight. smooth supplies unit weights to smoothRobust, and
 * interpolate runs a cubic spline through the smoothed values. All settings are final fields fixed
 * at construction, and every working array is local to smoothRobust.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class LoessInterpolator implements UnivariateInterpolator, Serializable {
   
   /**
    * Defaults are a bandwidth of 0.3, two robustness iterations and an accuracy of 1e-12.
    */
   public LoessInterpolator() {
      this.bandwidth = 0.3;
      this.robustnessIterations = 2;
      this.accuracy = 1E-12;
   }

   public LoessInterpolator(double bandwidth, int robustnessIterations) throws MathException {
      this(bandwidth, robustnessIterations, 1E-12);
   }

   public LoessInterpolator(double bandwidth, int robustnessIterations, double accuracy) throws MathException {
      // Bandwidth must lie in [0, 1] and the iteration count must not be negative; accuracy is
      // taken as given.
      if (!(bandwidth < 0.0D) && !(bandwidth > 1.0D)) {
         this.bandwidth = bandwidth;
         if (robustnessIterations < 0) {
            throw new MathException(ErrorKeys.NEGATIVE_ROBUSTNESS_ITERATIONS, new Object[]{Integer.valueOf(robustnessIterations)});
         } else {
            this.robustnessIterations = robustnessIterations;
            this.accuracy = accuracy;
         }
      } else {
         throw new MathException(ErrorKeys.BANDWIDTH_OUT_OF_RANGE, new Object[]{Double.valueOf(bandwidth)});
      }
   }

   public final SplineFunction interpolate(double[] xval, double[] yval) throws MathException {
      return (new CubicSplineInterpolator()).interpolate(xval, this.smooth(xval, yval));
   }

   public final double[] smooth(double[] xval, double[] yval) throws MathException {
      if (xval.length != yval.length) {
         throw new MathException(ErrorKeys.DIMENSION_MISMATCH, new Object[]{Integer.valueOf(xval.length), Integer.valueOf(yval.length)});
      } else {
         double[] unitWeights = new double[xval.length];
         Arrays.fill(unitWeights, 1.0D);
         return this.smoothRobust(xval, yval, unitWeights);
      }
   }

   public final double[] smoothRobust(double[] xval, double[] yval, double[] weights) throws MathException {
      if (xval.length != yval.length) {
         throw new MathException(ErrorKeys.DIMENSION_MISMATCH, new Object[]{Integer.valueOf(xval.length), Integer.valueOf(yval.length)});
      } else {
         int n = xval.length;
         if (n == 0) {
            throw new MathException(ErrorKeys.NO_DATA, new Object[0]);
         } else {
            checkFinite(xval, ErrorKeys.NON_FINITE_X);
            checkFinite(yval, ErrorKeys.NON_FINITE_Y);
            checkFinite(weights, ErrorKeys.NON_FINITE_WEIGHT);
            checkStrictlyIncreasing(xval);
            // One or two points are returned as a new array of their y values with no fitting.
            if (n == 1) {
               return new double[]{yval[0]};
            } else if (n == 2) {
               return new double[]{yval[0], yval[1]};
            } else {
               // Window size in points, truncated. n = 10 with bandwidth 0.3 gives 3. n = 5 gives
               // 1, which is rejected with an error reporting n, 2/n and the bandwidth.
               int bandwidthInPoints = (int)(this.bandwidth * (double)n);
               if (bandwidthInPoints < 2) {
                  throw new MathException(ErrorKeys.NOT_ENOUGH_POINTS, new Object[]{Integer.valueOf(n), Double.valueOf(2.0 / (double)n), Double.valueOf(this.bandwidth)});
               } else {
                  double[] res = new double[n];
                  double[] residuals = new double[n];
                  double[] sortedResiduals = new double[n];
                  double[] robustnessWeights = new double[n];
                  // All points start with robustness weight 1; later passes lower it for points
                  // with large residuals.
                  Arrays.fill(robustnessWeights, 1.0D);

                  // Weighted local linear regression around each point, repeated with updated robustness weights
                  for (int iter = 0; iter <= this.robustnessIterations; ++iter) {
                     // The window starts on the first bandwidthInPoints indices and only ever
                     // moves right.
                     int[] bounds = new int[]{0, bandwidthInPoints - 1};

                     for(int i = 0; i < n; ++i) {
                        double x = xval[i];
                        if (i > 0) {
                           // Moves the window at most one position for each point.
                           updateWindow(xval, weights, i, bounds);
                        }

                        int left = bounds[0];
                        int right = bounds[1];
                        int edge;
                        // The edge is the window end farther from x, with ties going right, so its
                        // scaled distance is 1 and its kernel weight is 0.
                        if (xval[i] - xval[left] > xval[right] - xval[i]) {
                           edge = left;
                        } else {
                           edge = right;
                        }

                        double sumWeights = 0.0;
                        double sumX = 0.0;
                        double sumXX = 0.0;
                        double sumY = 0.0;
                        double sumXY = 0.0;
                        // Scale factor that makes each distance relative to the distance of the
                        // farthest window point.
                        double denom = NumericMath.abs(1.0 / (xval[edge] - x));

                        for(int k = left; k <= right; ++k) {
                           double xk = xval[k];
                           double yk = yval[k];
                           double dist;
                           // x values are strictly increasing, so both branches give a
                           // non-negative distance.
                           if (k < i) {
                              dist = x - xk;
                           } else {
                              dist = xk - x;
                           }

                           double w = tricube(dist * denom) * robustnessWeights[k] * weights[k];
                           double xkw = xk * w;
                           sumWeights += w;
                           sumX += xkw;
                           sumXX += xk * xkw;
                           sumY += yk * w;
                           sumXY += yk * xkw;
                        }

                        double meanX = sumX / sumWeights;
                        double meanY = sumY / sumWeights;
                        double meanXY = sumXY / sumWeights;
                        double meanXX = sumXX / sumWeights;
                        double beta;
                        // When the weighted spread of x falls below accuracy, the slope is set to
                        // 0 and the fit is the weighted mean of y.
                        if (NumericMath.sqrt(NumericMath.abs(meanXX - meanX * meanX)) < this.accuracy) {
                           beta = 0.0;
                        } else {
                           beta = (meanXY - meanX * meanY) / (meanXX - meanX * meanX);
                        }

                        double alpha = meanY - beta * meanX;
                        res[i] = beta * x + alpha;
                        residuals[i] = NumericMath.abs(yval[i] - res[i]);
                     }

                     // The final pass only produces the fit and skips the weight update, so at
                     // most robustnessIterations + 1 fits run.
                     if (iter == this.robustnessIterations) {
                        break;
                     }

                     System.arraycopy(residuals, 0, sortedResiduals, 0, n);
                     Arrays.sort(sortedResiduals);
                     // Takes the upper median for even n; n = 10 uses sortedResiduals[5].
                     double medianResidual = sortedResiduals[n / 2];
                     // A median near zero means the fit is already almost exact, and stopping here
                     // keeps the division below from using it.
                     if (NumericMath.abs(medianResidual) < this.accuracy) {
                        break;
                     }

                     for(int i = 0; i < n; ++i) {
                        // Bisquare weights. With median 0.5, a residual of 1.5 gives arg 0.5 and
                        // weight (1 - 0.25)^2 = 0.5625. Residuals of six medians or more get
                        // weight 0.
                        double arg = residuals[i] / (6.0 * medianResidual);
                        if (arg >= 1.0) {
                           robustnessWeights[i] = 0.0;
                        } else {
                           double w = 1.0 - arg * arg;
                           robustnessWeights[i] = w * w;
                        }
                     }
                  }

                  return res;
               }
            }
         }
      }
   }

   /**
    * Throws with the index and value of the first NaN or infinite entry.
    */
   private static void checkFinite(double[] values, LocalizedString name) throws MathException {
      for(int i = 0; i < values.length; ++i) {
         double x = values[i];
         if (Double.isInfinite(x) || Double.isNaN(x)) {
            throw new MathException(name, new Object[]{i, x});
         }
      }

   }

   /**
    * Equal neighbours fail as well, and the error names both indices and both values.
    */
   private static void checkStrictlyIncreasing(double[] values) throws MathException {
      for(int index = 0; index < values.length; ++index) {
         if (index >= 1 && values[index - 1] >= values[index]) {
            throw new MathException(ErrorKeys.NOT_STRICTLY_INCREASING, new Object[]{index - 1, values[index - 1], index, values[index]});
         }
      }

   }

   /**
    * If the next point with a non-zero caller weight past the right end is closer to x[i] than the
    * left end, both ends move to their next non-zero-weight index. Otherwise the bounds stay as
    * they are.
    */
   private static void updateWindow(double[] xval, double[] weights, int i, int[] bounds) {
      int left = bounds[0];
      int right = bounds[1];
      int nextRight = nextNonZeroIndex(weights, right);
      if (nextRight < xval.length && xval[nextRight] - xval[i] < xval[i] - xval[left]) {
         int nextLeft = nextNonZeroIndex(weights, bounds[0]);
         bounds[0] = nextLeft;
         bounds[1] = nextRight;
      }

   }

   /**
    * Returns the first index after index whose weight is non-zero, or weights.length if there is
    * none.
    */
   private static int nextNonZeroIndex(double[] weights, int index) {
      int nextIndex;
      for(nextIndex = index + 1; nextIndex < weights.length && weights[nextIndex] == 0.0; ++nextIndex) {
      }

      return nextIndex;
   }

   // Tricube kernel: (1 - x^3)^3
   private static double tricube(double x) {
      // Arguments here lie in [0, 1]: 0 gives 1, 0.5 gives 0.875^3, about 0.67, and 1 gives 0.
      double tmp = 1.0 - x * x * x;
      return tmp * tmp * tmp;
   }

   public static final double DEFAULT_BANDWIDTH = 0.3;
   public static final int DEFAULT_ROBUSTNESS_ITERATIONS = 2;
   public static final double DEFAULT_ACCURACY = 1E-12;
   private static final long serialVersionUID = 5204927143605193821L;
   /**
    * Fraction of the points used in each local window, in [0, 1].
    */
   private final double bandwidth;
   private final int robustnessIterations;
   /**
    * Threshold below which the x spread and the median residual count as zero.
    */
   private final double accuracy;
}
