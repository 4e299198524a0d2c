package unnamed;

public class TricubicSplineBuilder
        implements GridInterpolator3 {
    @Override
    public TricubicSplineFunction build(final double[] x, final double[] y, final double[] z, final double[][][] f) throws MathException {
        // f's first dimension is checked here; its inner lengths are checked inside the copy loop
        // below.
        if (x.length == 0 || y.length == 0 || z.length == 0 || f.length == 0) {
            throw new EmptyDataException();
        }
        if (x.length != f.length) {
            throw new DimensionMismatchException(x.length, f.length);
        }

        // Number of points.
        final int nX = x.length;
        final int nY = y.length;
        final int nZ = z.length;

        // Check that the argument is monotonically increasing.
        HyperbolicMath.checkSorted(x);
        HyperbolicMath.checkSorted(y);
        HyperbolicMath.checkSorted(z);

        // f with its axes reordered as [z][x][y]
        final double[][][] dFdX = new double[nZ][nX][nY];
        // f with its axes reordered as [y][z][x]
        final double[][][] dFdY = new double[nY][nZ][nX];
        // fill the reordered copies, checking the dimensions of f
        for (int xIndex = 0; xIndex < nX; xIndex++) {
            // A ragged f is rejected here, before any spline work begins.
            if (f[xIndex].length != nY) {
                throw new DimensionMismatchException(f[xIndex].length, nY);
            }

            for (int yIndex = 0; yIndex < nY; yIndex++) {
                if (f[xIndex][yIndex].length != nZ) {
                    throw new DimensionMismatchException(f[xIndex][yIndex].length, nZ);
                }

                for (int zIndex = 0; zIndex < nZ; zIndex++) {
                    final double v = f[xIndex][yIndex][zIndex];
                    // Both copies hold values of f, not derivatives. dFdX[z] is an (x, y) grid for
                    // spline2, and dFdY[y] is a (z, x) grid for spline1.
                    dFdX[zIndex][xIndex][yIndex] = v;
                    dFdY[yIndex][zIndex][xIndex] = v;
                }
            }
        }

        // The splines will be used just to compute the partial derivatives of f
        final BicubicSplineBuilder bicubicSplineInterpolator = new BicubicSplineBuilder();
        // one spline over (y, z) per x
        final BicubicSpline[] spline0 = new BicubicSpline[nX];
        for (int xIndex = 0; xIndex < nX; xIndex++) {
            // Axis arrays are passed in the same order as the grid's dimensions: f[x] is indexed
            // [y][z].
            spline0[xIndex] = bicubicSplineInterpolator.buildSpline(y, z, f[xIndex]);
        }

        // one spline over (z, x) per y
        final BicubicSpline[] spline1 = new BicubicSpline[nY];
        for (int yIndex = 0; yIndex < nY; yIndex++) {
            spline1[yIndex] = bicubicSplineInterpolator.buildSpline(z, x, dFdY[yIndex]);
        }

        // one spline over (x, y) per z
        final BicubicSpline[] spline2 = new BicubicSpline[nZ];
        for (int zIndex = 0; zIndex < nZ; zIndex++) {
            spline2[zIndex] = bicubicSplineInterpolator.buildSpline(x, y, dFdX[zIndex]);
        }

        // Values and derivatives from the splines over (x, y)
        final double[][][] dFdXY = new double[nX][nY][nZ];
        final double[][][] zSplineFirst = new double[nX][nY][nZ];
        final double[][][] zSplineSecond = new double[nX][nY][nZ];

        // calculate values
        for (int zIndex = 0; zIndex < nZ; zIndex++) {
            final BicubicSpline spline = spline2[zIndex];
            for (int xIndex = 0; xIndex < nX; xIndex++) {
                final double xx = x[xIndex];

                for (int yIndex = 0; yIndex < nY; yIndex++) {
                    final double yy = y[yIndex];
                    // Filled at every grid node, with the spline over (x, y) for that z.
                    dFdXY[xIndex][yIndex][zIndex] = spline.derivativeFirst(xx, yy);
                    zSplineFirst[xIndex][yIndex][zIndex] = spline.derivativeSecond(xx, yy);
                    zSplineSecond[xIndex][yIndex][zIndex] = spline.derivativeXY(xx, yy);
                }
            }
        }

        // Derivatives from the splines over (y, z)
        final double[][][] dFdXYtX = new double[nX][nY][nZ];
        final double[][][] dFdXYtY = new double[nX][nY][nZ];
        for (int xIndex = 0; xIndex < nX; xIndex++) {
            final BicubicSpline spline = spline0[xIndex];
            for (int yIndex = 0; yIndex < nY; yIndex++) {
                final double yy = y[yIndex];
                for (int zIndex = 0; zIndex < nZ; zIndex++) {
                    final double zz = z[zIndex];
                    // Both derivative accessors of the (y, z) spline are sampled at each node.
                    dFdXYtX[xIndex][yIndex][zIndex] = spline.derivativeSecond(yy, zz);
                    dFdXYtY[xIndex][yIndex][zIndex] = spline.derivativeXY(yy, zz);
                }
            }
        }

        final double[][][] dFdXYtZ = new double[nX][nY][nZ];
        // derivatives from the splines over (z, x)
        for (int yIndex = 0; yIndex < nY; yIndex++) {
            final BicubicSpline spline = spline1[yIndex];
            for (int zIndex = 0; zIndex < nZ; zIndex++) {
                final double zz = z[zIndex];
                for (int xIndex = 0; xIndex < nX; xIndex++) {
                    final double xx = x[xIndex];
                    // Only the mixed derivative of the (z, x) spline is used.
                    dFdXYtZ[xIndex][yIndex][zIndex] = spline.derivativeXY(zz, xx);
                }
            }
        }

        // calculate cross-partial derivatives
        final double[][][] d2FdXdYdZ = new double[nX][nY][nZ];
        // The mixed third derivative is estimated from the eight neighbours around each node. At
        // an edge, the index clamps to the node itself, which makes the difference one-sided over
        // a single interval. For f = x*y*z the numerator equals the denominator, so the result is
        // 1 at every node, edges included. On an axis of length one, numerator and denominator are
        // both zero, which gives NaN.
        for (int xIndex = 0; xIndex < nX; xIndex++) {
            final int nXM = nextIndex(xIndex, nX);
            final int nXP = previousIndex(xIndex);
            for (int yIndex = 0; yIndex < nY; yIndex++) {
                final int nYM = nextIndex(yIndex, nY);
                final int nYP = previousIndex(yIndex);
                for (int zIndex = 0; zIndex < nZ; zIndex++) {
                    final int nZM = nextIndex(zIndex, nZ);
                    final int nZP = previousIndex(zIndex);
                    d2FdXdYdZ[xIndex][yIndex][zIndex] =
                            (f[nXM][nYM][nZM] - f[nXM][nYP][nZM] -
                                    f[nXP][nYM][nZM] + f[nXP][nYP][nZM] -
                                    f[nXM][nYM][nZP] + f[nXM][nYP][nZP] +
                                    f[nXP][nYM][nZP] - f[nXP][nYP][nZP]) /
                                    ((x[nXM] - x[nXP]) *
                                            (y[nYM] - y[nYP]) *
                                            (z[nZM] - z[nZP]));
                }
            }
        }

        // The six derivative arrays share one type, so swapping two of them still compiles. This
        // order must match the constructor's parameter order.
        return new TricubicSplineFunction(x, y, z, f, dFdXY, zSplineFirst,
                dFdXYtX, zSplineSecond, dFdXYtZ, dFdXYtY, d2FdXdYdZ);
    }

    /**
     * Compute an "higher" index.
     *
     * @param i        Current index.
     * @param maxIndex Maximum index.
     * @return {@code i + 1} if {@code i + 1 < maxIndex},
     * and {@code i} otherwise.
     */
    private int nextIndex(final int i, final int maxIndex) {
        // Clamps to the last index, so boundary nodes use a one-sided difference.
        return (i + 1 < maxIndex) ? i + 1 : i;
    }

    /**
     * Compute a "lower" index.
     *
     * @param i Current index.
     * @return {@code i - 1} if {@code i > 0}, {@code 0} otherwise.
     */
    private int previousIndex(final int i) {
        // Clamps to 0, so the first node differences forward.
        return (i - 1 >= 0) ? i - 1 : 0;
    }
}
