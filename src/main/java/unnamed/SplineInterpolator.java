package unnamed;

/**
 * Builds a bicubic spline over a grid of values. The partial derivatives along each axis
 * come from one-dimensional splines, the cross derivatives from finite differences.
 */
@Deprecated
public class SplineInterpolator
        implements BivariateInterpolator {

    private final boolean periodic;

    /**
     * @param xvals grid coordinates along x, sorted in place
     * @param yvals grid coordinates along y, sorted in place
     * @param fval values at the grid points, indexed [x][y]
     * @return the fitted spline
     * @throws EmptyInputException if any of the arrays is empty
     * @throws DimensionException3 if the array sizes do not match
     */
    @Override
    public BicubicSpline interpolate(double[] xvals, double[] yvals, double[][] fval)
            throws EmptyInputException, DimensionException3, InterpolationException, DimensionException {

        if (xvals.length == 0 || yvals.length == 0 || fval.length == 0) {
            throw new EmptyInputException();
        }

        if (xvals.length != fval.length) {
            throw new DimensionException3(xvals.length, fval.length);
        }

        ArrayUtils.sort(xvals);
        ArrayUtils.sort(yvals);

        final int xLen = xvals.length;
        final int yLen = yvals.length;

        // transpose fval so each inner array holds the values along x for one y
        double[][] flippedFval = new double[yLen][xLen];
        for (int i = 0; i < xLen; i++) {
            if (fval[i].length != yLen)
                throw new DimensionException3(fval[i].length, yLen);
            for (int j = 0; j < yLen; j++) {
                flippedFval[j][i] = fval[i][j];
            }
        }
        SplineFitter xSplineAlgo = new SplineFitter();
        // one spline along x for each y
        PiecewisePolynomial[] xSplines = new PiecewisePolynomial[yLen];
        for (int j = 0; j < yLen; j++) {
            xSplines[j] = xSplineAlgo.fit(xvals, flippedFval[j]);
        }

        // same for the gradient on the other axis
        PiecewisePolynomial[] ySplines = new PiecewisePolynomial[xLen];
        for (int i = 0; i < xLen; i++) {
            ySplines[i] = xSplineAlgo.fit(yvals, fval[i]);
        }

        double[][] zDx = new double[xLen][yLen];
        for (int j = 0; j < yLen; j++) {
            Function2 df = xSplines[j].getDerivative();
            for (int i = 0; i < xLen; i++) {
                // slope along x
                zDx[i][j] = df.evaluate(xvals[i]);
            }
        }

        double[][] zDy = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            Function2 df = ySplines[i].getDerivative();
            for (int j = 0; j < yLen; j++) {
                //noinspection SuspiciousNameCombination
                zDy[i][j] = df.evaluate(yvals[j]);
            }
        }

        // cross derivative d^2f/dxdy by finite differences over the neighbouring grid points
        double[][] twist = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            int i1 = nextIndex(i, xLen);
            int lowEdge = previousIndex(i);
            for (int j = 0; j < yLen; j++) {
                int j1 = nextIndex(j, yLen);
                int j0 = previousIndex(j);
                twist[i][j] = (fval[i1][j1] - fval[i1][j0] -
                        fval[lowEdge][j1] + fval[lowEdge][j0]) /
                        ((xvals[i1] - xvals[lowEdge]) *
                                (yvals[j1] - yvals[j0]));
            }
        }

        return new BicubicSpline(xvals, yvals, fval, zDx, zDy, twist, periodic);
    }

    private int previousIndex(int i) {
        final int res = i - 1;
        return res >= 0 ? res : 0;
    }

    private int nextIndex(int i, int iLen) {
        final int res = i + 1;

        return (res < iLen) ? res : res - 1;
    }

    public SplineInterpolator(boolean periodic) {
        this.periodic = periodic;
    }

    public SplineInterpolator() {
        this(false);
    }
}
