package unnamed;

public interface BivariateInterpolator {
   BivariateFunction interpolate(double[] xval, double[] yval, double[][] fval) throws EmptyInputException, DimensionException3, InterpolationException, DimensionException;
}
