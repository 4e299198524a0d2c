/*
 * Evaluates a tricubic polynomial on the unit cube from 64 coefficients copied out of a flat array
 * at construction. evaluate rejects out-of-range coordinates, then sums each coefficient times the
 * matching powers of x, y and z.
 */
package unnamed;

public class TricubicInterpolator implements Function3 {
    /** Number of coefficients along each axis. */
    private static final short DEGREE = 4;

    /** The coefficient matrix. */
    private final double[][][] coefficients = new double[DEGREE][DEGREE][DEGREE];

    public double evaluate(double x,
                           double y,
                           double z)
    {
        // Bounds are inclusive: 0 and 1 pass, while -0.1 or 1.1 throw OutOfRangeException.
        if (x < 0 || x > 1) {
            throw new OutOfRangeException(x, 0, 1);
        }
        if (y < 0 || y > 1) {
            throw new OutOfRangeException(y, 0, 1);
        }
        if (z < 0 || z > 1) {
            throw new OutOfRangeException(z, 0, 1);
        }

        // Powers.
        final double x2 = x * x;
        final double x3 = x2 * x;
        final double[] px = new double[] { 1, x, x2, x3 };

        final double y2 = y * y;
        final double y3 = y2 * y;
        final double[] py = new double[] { 1, y, y2, y3 };

        final double z2 = z * z;
        final double z3 = z2 * z;
        final double[] pz = new double[] { 1, z, z2, z3 };

        double result = 0;

        for (int i = 0; i < DEGREE; i++) {
            for (int j = 0; j < DEGREE; j++) {
                for (int k = 0; k < DEGREE; k++) {
                    // At x = y = z = 1 every power is 1, so the result is the plain sum of all 64
                    // coefficients.
                    result += coefficients[i][j][k] * px[i] * py[j] * pz[k];
                }
            }
        }

        return result;
    }


    public
    TricubicInterpolator(final double[] source)
    {
        for (int i = 0; i < DEGREE; ++i) {
            for (int j = 0; j < DEGREE; ++j) {
                for (int k = 0; k < DEGREE; ++k) {
                    // i varies fastest: source[1] fills [1][0][0], source[4] fills [0][1][0], and
                    // source[16] fills [0][0][1]; fewer than 64 entries throws
                    // ArrayIndexOutOfBoundsException.
                    coefficients[i][j][k] = source[i + DEGREE * (j + DEGREE * k)];
                }
            }
        }
    }
}
