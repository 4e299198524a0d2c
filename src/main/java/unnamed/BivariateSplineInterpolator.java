/*
 * Builds a BivariateSplineFunction from a grid fval[x][y] by fitting one-dimensional cubic
 * splines. It fits an x-spline for each y column and evaluates them at the knots. It then fits a
 * y-spline for each x row over those values and takes first derivatives from the two spline
 * families. The cross derivative comes from finite differences whose neighbour indices nextIndex
 * and previousIndex clamp at the grid edges.
 */
package unnamed;

@Deprecated
public class BivariateSplineInterpolator implements BivariateFunctionInterpolator {
   public Function2D interpolate(double[] xval, double[] yval, double[][] fval) throws MathException, IllegalArgumentException {
      // An empty axis or an empty grid is rejected with EMPTY_GRID before any dimension check.
      if (xval.length != 0 && yval.length != 0 && fval.length != 0) {
         if (xval.length != fval.length) {
            throw new DimensionMismatchException(xval.length, fval.length);
         } else {
            // Both axes must be in increasing order; checkOrder throws before any spline is
            // fitted.
            HyperbolicMath.checkOrder(xval, OrderDirection.INCREASING, true);
            HyperbolicMath.checkOrder(yval, OrderDirection.INCREASING, true);
            int xLen = xval.length;
            int yLen = yval.length;
            // Transposed so each row fvalTranspose[j] holds the samples along x at y index j, the
            // layout the one-dimensional interpolator takes.
            double[][] fvalTranspose = new double[yLen][xLen];

            for (int i = 0; i < xLen; ++i) {
               // Each row of fval must have one entry per y value, so a ragged grid fails here.
               if (fval[i].length != yLen) {
                  throw new DimensionMismatchException(fval[i].length, yLen);
               }

               for (int j = 0; j < yLen; ++j) {
                  fvalTranspose[j][i] = fval[i][j];
               }
            }

            CubicSplineInterpolator splineInterpolator = new CubicSplineInterpolator();
            SplineFunction[] xSplineFunctions = new SplineFunction[yLen];

            for (int iy = 0; iy < yLen; ++iy) {
               SplineFunction xSplineFunction = splineInterpolator.interpolate(xval, fvalTranspose[iy]);
               xSplineFunctions[iy] = xSplineFunction;
            }

            // Values of the x-splines at the x knots, stored back in [x][y] order.
            double[][] pre_calced_x = new double[xLen][yLen];

            for (int iy = 0; iy < yLen; ++iy) {
               SplineFunction xSplineFunction = xSplineFunctions[iy];

               for (int i = 0; i < xLen; ++i) {
                  pre_calced_x[i][iy] = xSplineFunction.value(xval[i]);
               }
            }

            SplineFunction[] ySplineFunctions = new SplineFunction[xLen];

            for (int ix = 0; ix < xLen; ++ix) {
               SplineFunction ySplineFunction = splineInterpolator.interpolate(yval, pre_calced_x[ix]);
               ySplineFunctions[ix] = ySplineFunction;
            }

            double[][] fval_temp = new double[xLen][yLen];

            for (int ix = 0; ix < xLen; ++ix) {
               SplineFunction ySplineFunction = ySplineFunctions[ix];

               for (int j = 0; j < yLen; ++j) {
                  fval_temp[ix][j] = ySplineFunction.value(yval[j]);
               }
            }

            // Partial derivative in x at each knot, from the derivative of the x-spline for that y
            // column.
            double[][] dxval_temp = new double[xLen][yLen];

            for (int iy = 0; iy < yLen; ++iy) {
               Copyable dxSplineFunction = xSplineFunctions[iy].derivative();

               for (int ix = 0; ix < xLen; ++ix) {
                  dxval_temp[ix][iy] = dxSplineFunction.value(xval[ix]);
               }
            }

            // Partial derivative in y, from the y-splines that were fitted over the x-spline
            // values.
            double[][] dyval_temp = new double[xLen][yLen];

            for (int ix = 0; ix < xLen; ++ix) {
               Copyable dySplineFunction = ySplineFunctions[ix].derivative();

               for (int jx = 0; jx < yLen; ++jx) {
                  dyval_temp[ix][jx] = dySplineFunction.value(yval[jx]);
               }
            }

            double[][] dxyval_temp = new double[xLen][yLen];

            for (int ix = 0; ix < xLen; ++ix) {
               int ixp1 = this.nextIndex(ix, xLen);
               int ixm1 = this.previousIndex(ix);

               for (int jx = 0; jx < yLen; ++jx) {
                  int jxp1 = this.nextIndex(jx, yLen);
                  int jxm1 = this.previousIndex(jx);
                  // Central difference over fval_temp neighbours. At the edges the clamped indices
                  // make it one-sided: ix = 0 uses rows 0 and 1. An interior point ix = 2, jx = 3
                  // uses (3,4), (3,2), (1,4) and (1,2).
                  dxyval_temp[ix][jx] = (fval_temp[ixp1][jxp1] - fval_temp[ixp1][jxm1] - fval_temp[ixm1][jxp1] + fval_temp[ixm1][jxm1]) / ((xval[ixp1] - xval[ixm1]) * (yval[jxp1] - yval[jxm1]));
               }
            }

            return new BivariateSplineFunction(xval, yval, fval_temp, dxval_temp, dyval_temp, dxyval_temp);
         }
      } else {
         throw ExceptionFactory.create(ErrorKeys.EMPTY_GRID);
      }
   }

   /**
    * Returns i + 1, or i itself when i is already the last index.
    */
   private int nextIndex(int i, int max) {
      int index = i + 1;
      return index < max ? index : index - 1;
   }

   /**
    * Returns i - 1, clamped to 0.
    */
   private int previousIndex(int i) {
      int index = i - 1;
      return index >= 0 ? index : 0;
   }
}
