/*
 * Builds a MultivariateSpline from three coordinate axes and a three-dimensional array of sample
 * values.
 */
package unnamed;

public interface MultivariateSplineFactory {
   MultivariateSpline interpolate(double[] xval, double[] yval, double[] zval, double[][][] fval) throws EmptyInputException, DimensionException, DimensionException3, InterpolationException;
}
