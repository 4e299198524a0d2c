/*
 * Finds a minimum or a maximum of a function of one variable inside an interval using Brent's
 * method. The method alternates parabolic interpolation through the three best points with
 * golden-section steps. optimize takes the direction, bounds, start value and checker from the
 * base class, then evaluates one new point u per iteration. When maximizing, it negates each
 * function value so the loop only ever minimizes, and it restores the caller's sign on every
 * Point22 it hands out.
 */
package unnamed;

@Deprecated
public class BrentOptimizer extends AbstractOptimizer3 {

    /**
     * (3 - √5) / 2 ≈ 0.381966, the fraction of the larger side of the bracket that a
     * golden-section step covers.
     */
    private static final double GOLDEN_SECTION = 0.5 * (3.0 - MathUtil.sqrt(5.0));

    private static final double TWO_EPSILON = 2.0 * MathUtil.ulp(1.0);

    private final double relativeAccuracy;

    private final double absoluteAccuracy;

    private Point22 better(Point22 current, Point22 previous, boolean lookingForMinimum) {
        if (current == null) {
            return previous;
        }

        if (previous == null) {
            return current;
        }

        if (lookingForMinimum) {
            return (current.getValue() <= previous.getValue()) ? current : previous;
        } else {
            return (current.getValue() >= previous.getValue()) ? current : previous;
        }
    }

    @Override
    public Point22 optimize() {
        final boolean lookingForMinimum = getDirection() == GoalType.MINIMIZE;

        final double lo = getMin();

        final double mid = getStartValue();
        final double hi  = getMax();

        final ConvergenceChecker checker = getChecker();

        double a;
        double b;
        if (lo < hi) {
            a = lo;
            b = hi;
        } else {
            a = hi;
            b = lo;
        }

        // x is the best point so far, w the second best and v the previous w. d is the last step
        // and e the one before it. Because e starts at 0, the first iteration always takes a
        // golden-section step.
        double x = mid;
        double v = x;
        double w = x;
        double d = 0;
        double e = 0;
        double fx = evaluate(x);
        if (!lookingForMinimum) {
            fx = -fx;
        }
        double fv = fx;
        double fw = fx;

        Point22 previous = null;
        Point22 current = new Point22(x, lookingForMinimum ? fx : -fx);
        Point22 best = current;

        int count = 0;
        while (true) {
            final double m = 0.5 * (a + b);
            final double tol1 = relativeAccuracy * MathUtil.abs(x) + absoluteAccuracy;
            final double tol2 = 2 * tol1;

            // Rewritten, this means max(x - a, b - x) <= tol2, so every point still in the bracket
            // lies within tol2 of x.
            final boolean stop = MathUtil.abs(x - m) <= (tol2 - 0.5 * (b - a));

            if (stop) {
                Point22 newPoint = better(previous, current, lookingForMinimum);
                best = better(best, newPoint, lookingForMinimum);
                return best;
            }

            double p = 0;
            double q = 0;
            double r = 0;
            double u = 0;

            if (MathUtil.abs(e) > tol1) {
                // p/q is the offset from x to the vertex of the parabola through (x,fx), (w,fw)
                // and (v,fv). q is made non-negative and its sign is moved into p, so the range
                // tests below compare with a single orientation.
                r = (x - w) * (fx - fv);
                q = (x - v) * (fx - fw);
                p = (x - v) * q - (x - w) * r;
                q = 2 * (q - r);
                if (q > 0) {
                    p = -p;
                } else {
                    q = -q;
                }

                r = e;
                e = d;

                // The parabolic step is taken only if it lands strictly inside (a, b) and is
                // shorter than half the step before last; otherwise a golden-section step is
                // taken.
                if (p > q * (a - x) && p < q * (b - x) &&
                    MathUtil.abs(p) < MathUtil.abs(0.5 * q * r)) {
                    d = p / q;
                    u = x + d;

                    if (((u - a) < tol2) || ((b - u) < tol2)) {
                        if (x <= m) {
                            d = tol1;
                        } else {
                            d = -tol1;
                        }
                    }
                } else {
                    // Golden section steps into the larger side. With a = 0, b = 1 and x = 0.2, e
                    // = 0.8 and d ≈ 0.3056.
                    e = (x < m) ? b - x : a - x;
                    d = GOLDEN_SECTION * e;
                }
            } else {
                e = (x < m) ? b - x : a - x;
                d = GOLDEN_SECTION * e;
            }

            // Steps shorter than tol1 are stretched to tol1 so u is never evaluated too close to
            // x.
            if (MathUtil.abs(d) < tol1) {
                u = x + ((d >= 0) ? tol1 : -tol1);
            } else {
                u = x + d;
            }

            double fu = evaluate(u);

            if (!lookingForMinimum) {
                fu = -fu;
            }

            previous = current;
            current = new Point22(u, lookingForMinimum ? fu : -fu);

            Point22 newPoint = better(previous, current, lookingForMinimum);
            best = better(best, newPoint, lookingForMinimum);

            if (checker != null) {
                if (checker.converged(count, previous, current)) {
                    return best;
                }
            }

            if (fu <= fx) {
                if (u < x) {
                    b = x;
                } else {
                    a = x;
                }
                v = w;
                w = x;
                x = u;
                fv = fw;
                fw = fx;
                fx = fu;
            } else {
                // A worse u becomes the new bound on its side. It replaces w or v only if it beats
                // them or if they coincide with x.
                if (u < x) {
                    a = u;
                } else {
                    b = u;
                }
                if ((fu <= fw) || DoubleCompare.areEqual(w, x)) {
                    v = w;
                    w = u;
                    fv = fw;
                    fw = fu;
                } else if ((fu <= fv) || DoubleCompare.areEqual(v, x) || DoubleCompare.areEqual(v, w)) {
                    v = u;
                    fv = fu;
                }
            }

            ++count;
        }
    }

    public BrentOptimizer(double rel, double abs) {
        this(rel, abs, null);
    }

    /**
     * rel must be at least TWO_EPSILON and abs must be positive. Together these keep tol1 above
     * zero, so each step moves by at least tol1.
     */
    public BrentOptimizer(double rel,
                          double abs,
                          ConvergenceChecker<Point22> checker) {
        super(checker);

        if (rel < TWO_EPSILON) {
            throw new DimensionException(rel, TWO_EPSILON, true);
        }

        if (abs <= 0) {
            throw new EvaluationException(abs);
        }
        relativeAccuracy = rel;
        absoluteAccuracy = abs;
    }
}
