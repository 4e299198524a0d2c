/*
 * Finds a root of the function between getMin() and getMax() by secant steps. It first returns
 * either endpoint whose value is exactly zero, then checks the bracket. Accuracy limits come from
 * the superclass, which the constructors fill.
 */
package unnamed;

public class BrentSolver2 extends AbstractBracketSolver {
    public static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-6;

    // Secant iteration: the older point is replaced by the secant root until the
    // function value or the distance between the last two points is small enough.
    @Override
    public final double solve()
            throws ConvergenceException, BoundedDistribution {
        final double min = getMin();
        final double max = getMax();
        double lower = min;
        double upper = max;
        double fLower = computeValue(lower);
        double fUpper = computeValue(upper);
        if (fLower == 0.0) {
            return lower;
        }
        if (fUpper == 0.0) {
            return upper;
        }
        // This runs only after both endpoint checks, so an endpoint that is an exact root is
        // returned without the bracket being checked.
        verifyBracketing(lower, upper);
        final double functionValueAccuracy = getFunctionValueAccuracy();
        final double absoluteAccuracy = getAbsoluteAccuracy();
        final double relativeAccuracy = getRelativeAccuracy();
        // The loop repeats until the gap between the last two points is below the larger of
        // relativeAccuracy times |upper| and absoluteAccuracy.
        do {
            // This is the secant root through the two latest points: for lower 0 with value -1 and
            // upper 2 with value 3 it gives 2 - 3*2/4 = 0.5.
            final double next = upper - fUpper * (upper - lower) / (fUpper - fLower);
            final double fNext = computeValue(next);
            if (fNext == 0.0) {
                return next;
            }
            // The newest two points are kept whatever their signs, so steps may extrapolate beyond
            // [min, max].
            lower = upper;
            fLower = fUpper;
            upper = next;
            fUpper = fNext;
            if (MathUtil.abs(fUpper) <= functionValueAccuracy) {
                return upper;
            }
        } while (!(MathUtil.abs(upper - lower) < MathUtil.max(relativeAccuracy * MathUtil.abs(upper), absoluteAccuracy)));
        return upper;
    }

    public BrentSolver2(double functionValueAccuracy, double absoluteAccuracy) {
        super(functionValueAccuracy, absoluteAccuracy);
    }

    public BrentSolver2(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    public BrentSolver2() {
        super(DEFAULT_ABSOLUTE_ACCURACY);
    }
}
