/*
 * Builds a Function2D from two grid axes and the sample values over them.
 */
package unnamed;

public interface BivariateInterpolator {
   Function2D interpolate(double[] xval, double[] yval, double[][] fval) throws EmptyInputException, DimensionException3, InterpolationException, DimensionException;
}
