package unnamed;

/**
 * Implements an interpolation object for natural cubic splines.
 */
public class CubicSplineInterpolator
        implements Interpolator {

    /**
     * Computes an interpolating function for the data set.
     *
     * @param x the arguments for the interpolation points
     * @param y the values for the interpolation points
     * @return PolynomialSplineFunction
     */
    public PolynomialSplineFunction interpolate(double x[], double y[]) {

        if (x.length != y.length) {
            throw new DimensionException(x.length, y.length);
        }

        if (x.length < 3) {
            throw new TooSmallException(ErrorKeys.INSUFFICIENT_POINTS, Integer.valueOf(x.length), 3, true);
        }

        // number of intervals
        final int n = x.length - 1;

        HyperbolicMath.checkOrder(x);

        // differences between the x values
        double h[] = new double[n];
        for (int i = 0; i < n; i++) {
            h[i] = x[i + 1] - x[i];
        }

        double mu[] = new double[n];
        double z[] = new double[n + 1];

        mu[0] = 0d;
        z[0] = 0d;

        double g = 0;
        for (int i = 1; i < n; i++) {
            g = 2d * (x[i + 1] - x[i - 1]) - h[i - 1] * mu[i - 1];
            mu[i] = h[i] / g;
            z[i] = (3d * (y[i + 1] * h[i - 1] - y[i] * (x[i + 1] - x[i - 1]) + y[i - 1] * h[i]) / (h[i - 1] * h[i]) -
                    h[i - 1] * z[i - 1]) / g;
        }

        // cubic spline coefficients --  b is linear, c quadratic, d is cubic (original y's are constants)
        double b[] = new double[n];
        double c[] = new double[n + 1];
        double d[] = new double[n];

        z[n] = 0d;
        c[n] = 0;

        for (int j = n - 1; j >= 0; j--) {
            c[j] = z[j] - mu[j] * c[j + 1];
            b[j] = (y[j + 1] - y[j]) / h[j] - h[j] * (c[j + 1] + 2d * c[j]) / 3d;
            d[j] = (c[j + 1] - c[j]) / (3d * h[j]);
        }

        PolynomialFunction polynomials[] = new PolynomialFunction[n];
        double coefficients[] = new double[4];
        for (int i = 0; i < n; i++) {
            coefficients[0] = y[i];
            coefficients[1] = b[i];
            coefficients[2] = c[i];
            coefficients[3] = d[i];
            polynomials[i] = new PolynomialFunction(coefficients);
        }

        return new PolynomialSplineFunction(x, polynomials);
    }
}
