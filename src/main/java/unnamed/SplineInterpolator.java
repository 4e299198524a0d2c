package unnamed;

/**
 * Builds a bicubic spline over a grid of values. The partial derivatives along each axis
 * come from one-dimensional splines, the cross derivatives from finite differences.
 */
@Deprecated
public class SplineInterpolator
        implements BivariateInterpolator {

    private final boolean periodic;

    /** The key points {x, y} of {@link #interpolate(float)}. */
    private float[][] points;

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

    /**
     * A curve through the key points {x, y}, walked by a parameter from 0 (the first point) to
     * n - 1 (the last).
     */
    public SplineInterpolator(float[][] points) {
        this(false);
        this.points = points;
    }

    /**
     * The point {x, y} of the curve at t: for t in [i, i + 1] a cubic between points i and i + 1
     * whose slopes there follow the neighbouring points (Catmull-Rom).
     */
    public float[] interpolate(float t) {
        final int last = points.length - 1;
        final int i = Math.max(0, Math.min((int) Math.floor(t), last - 1));
        final float u = last == 0 ? 0 : t - i;
        final float[] p0 = points[Math.max(i - 1, 0)], p1 = points[i];
        final float[] p2 = points[Math.min(i + 1, last)], p3 = points[Math.min(i + 2, last)];
        final float[] out = new float[p1.length];
        for (int k = 0; k < out.length; k++) {
            out[k] = 0.5f * (2 * p1[k] + (p2[k] - p0[k]) * u
                    + (2 * p0[k] - 5 * p1[k] + 4 * p2[k] - p3[k]) * u * u
                    + (3 * p1[k] - p0[k] - 3 * p2[k] + p3[k]) * u * u * u);
        }
        return out;
    }
}
