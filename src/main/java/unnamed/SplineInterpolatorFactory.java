/*
 * Checks the inputs for bicubic interpolation, sorts both coordinate arrays and builds a
 * BicubicSplineFunction from them with the value grid as given.
 */
package unnamed;

public class SplineInterpolatorFactory implements BivariateInterpolator {
    @Override
    public BicubicSplineFunction interpolate(double[] xval, double[] yval, double[][] fval) throws DimensionException3, NullArgumentException, EmptyInputException, InterpolationException {
        if(xval == null || yval == null || fval == null || fval[0] == null) {
            throw new NullArgumentException();
        }

        // An empty coordinate array or an empty value grid is rejected before any sorting.
        if(xval.length == 0 || yval.length == 0 || fval.length == 0) {
            throw new EmptyInputException();
        }

        ArrayNormalizer.sort(xval);
        ArrayNormalizer.sort(yval);
        return new BicubicSplineFunction(xval, yval, fval);
    }
}
