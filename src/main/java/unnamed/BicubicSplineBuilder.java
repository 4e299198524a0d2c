/*
 * Builds a bicubic spline on a rectangular grid. buildSpline checks sizes and ordering, then fits
 * one-dimensional cubic splines along each axis and differentiates them at the nodes to get both
 * first partial derivatives. It estimates the cross derivative by finite differences, using
 * previousIndex and wrapNextIndex for the neighbours, and hands all four tables to
 * BicubicSplineFunction.
 */
package unnamed;

public class BicubicSplineBuilder implements GridInterpolator {
   /**
    * Steps one index back, clamping at 0, so the first node uses itself as its lower neighbour.
    */
   private int previousIndex(int index) {
      index += -1;
      if (index < 0) {
         index = 0;
      }

      return index;
   }

   public BicubicSplineFunction buildSpline(double[] xValues, double[] yValues, double[][] fValues) throws InterpolationException, IllegalArgumentException {
      if (xValues.length != 0 && yValues.length != 0 && fValues.length != 0) {
         if (xValues.length == fValues.length) {
            ArrayChecks.checkOrder(xValues);
            ArrayChecks.checkOrder(yValues);
            int xCount = xValues.length;
            int yCount = yValues.length;
            // transposed[j] holds f along x for the fixed y index j, which is the input the
            // x-direction splines need.
            double[][] transposed = new double[yCount][xCount];

            int i;
            for(i = 0; i < xCount; ++i) {
               // Every row of fValues must have exactly yCount entries; the first mismatch throws
               // SizeMismatchException.
               if (fValues[i].length != yCount) {
                  throw new SizeMismatchException(fValues[i].length, yCount);
               }

               for(int j = 0; j < yCount; ++j) {
                  transposed[j][i] = fValues[i][j];
               }
            }

            CubicSplineInterpolator interpolator = new CubicSplineInterpolator();
            SplineFunction[] ySplines = new SplineFunction[yCount];

            for(i = 0; i < yCount; ++i) {
               ySplines[i] = interpolator.interpolate(xValues, transposed[i]);
            }

            SplineFunction[] xSplines = new SplineFunction[xCount];

            for(i = 0; i < xCount; ++i) {
               xSplines[i] = interpolator.interpolate(yValues, fValues[i]);
            }

            double[][] dFdX = new double[xCount][yCount];

            int j;
            for(j = 0; j < yCount; ++j) {
               Function2 derivative = ySplines[j].derivative();

               for(i = 0; i < xCount; ++i) {
                  dFdX[i][j] = derivative.value(xValues[i]);
               }
            }

            double[][] dFdY = new double[xCount][yCount];

            for(i = 0; i < xCount; ++i) {
               Function2 derivative = xSplines[i].derivative();

               for(j = 0; j < yCount; ++j) {
                  dFdY[i][j] = derivative.value(yValues[j]);
               }
            }

            double[][] d2FdXdY = new double[xCount][yCount];

            // Interior nodes get a central difference over i-1 and i+1, and clamping makes edges
            // one-sided. For example, with xCount 4, i=0 uses nodes 0 and 1, while i=2 uses nodes
            // 1 and 3.
            for(i = 0; i < xCount; ++i) {
               int nextI = this.wrapNextIndex(i, xCount);
               int prevI = this.previousIndex(i);

               for(j = 0; j < yCount; ++j) {
                  int nextJ = this.wrapNextIndex(j, yCount);
                  int prevJ = this.previousIndex(j);
                  d2FdXdY[i][j] = (fValues[nextI][nextJ] - fValues[nextI][prevJ] - fValues[prevI][nextJ] + fValues[prevI][prevJ]) / ((xValues[nextI] - xValues[prevI]) * (yValues[nextJ] - yValues[prevJ]));
               }
            }

            return new BicubicSplineFunction(xValues, yValues, fValues, dFdX, dFdY, d2FdXdY);
         } else {
            throw new SizeMismatchException(xValues.length, fValues.length);
         }
      } else {
         throw new EmptyDataException();
      }
   }

   /**
    * Steps one index forward, clamping at length - 1, so the last node uses itself as its upper
    * neighbour.
    */
   private int wrapNextIndex(int index, int length) {
      index = index + 1;
      if (index >= length) {
         index -= 1;
      }

      return index;
   }
}
