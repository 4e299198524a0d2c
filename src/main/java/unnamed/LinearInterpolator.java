/*
 * Builds a piecewise-linear spline. After checking that the arrays have equal lengths and hold at
 * least two points, it computes one slope for each adjacent pair of knots. Each segment's starting
 * y and slope go into a Polynomial, and the polynomials are handed to SplineFunction together with
 * the knots.
 */
package unnamed;

public class LinearInterpolator implements Interpolator {
   public SplineFunction interpolate(double[] x, double[] y) {
      if (x.length != y.length)
         throw new DimensionMismatchException(x.length, y.length); 
      if (x.length < 2)
         throw new NumberIsTooSmallException(ErrorKeys.NOT_ENOUGH_POINTS, Integer.valueOf(x.length), Integer.valueOf(2), true); 
      int segments = x.length - 1;
      HyperbolicMath.checkOrder(x);
      double[] slopes = new double[segments];
      for (int k = 0; k < segments; k++)
         slopes[k] = (y[k + 1] - y[k]) / (x[k + 1] - x[k]); 
      Polynomial[] polynomials = new Polynomial[segments];
      double[] coefficients = new double[2];
      for (int k = 0; k < segments; k++) {
         coefficients[0] = y[k];
         coefficients[1] = slopes[k];
         polynomials[k] = new Polynomial(coefficients);
      } 
      return new SplineFunction(x, polynomials);
   }
}
