/*
 * Finds a root of the objective on [min, max] by repeatedly fitting a quadratic through the three
 * latest points and stepping to the root of that fit nearest the newest point. solve first returns
 * either endpoint whose value is within the function accuracy, and rejects a bracket whose end
 * values share a sign. It then starts from both ends and their midpoint. Each step drops the
 * oldest point, and the loop ends when two successive estimates agree within the accuracy or the
 * objective value is small enough.
 */
package unnamed;

public class BrentSolver3 extends AbstractBracketSolver
{
    private static final double DEFAULT_TOLERANCE = 1E-6;

    @Override
    public double solve() throws ConvergenceException, BoundedRange,
            BoundedDistribution {
        double min0 = getMin();
        double max0 = getMax();
        verifyInterval(min0, max0);
        double rel = getRelativeAccuracy();
        double abs = getAbsoluteAccuracy();
        double ftol = getFunctionValueAccuracy();
        double lo = min0;
        double fLo = this.computeObjectiveValue(lo);
        double yold;
        if (MathOps.abs(fLo) < ftol) {
            return lo;
        } else {
            double hi = max0;
            double fHi = this.computeObjectiveValue(hi);
            if (MathOps.abs(fHi) < ftol) {
                return hi;
            } else {
                if (fLo * fHi > 0.0) {
                    throw new BoundedDistribution(lo, hi, fLo, fHi);
                } else {
                    double x2 = 0.5 * (lo + hi);
                    double fx2 = this.computeObjectiveValue(x2);
                    // x1 holds the previous estimate; infinity keeps the distance test from
                    // passing on the first step.
                    double x1 = Double.POSITIVE_INFINITY;
                    while(true) {
                        // f32 is the ratio of the last two spacings; on the first pass x2 is the
                        // midpoint, so it is -0.5.
                        double f32 = (x2 - hi) / (hi - lo);
                        double p = f32 * (fx2 - (1.0 + f32) * fHi + f32 * fLo);
                        double q = (2.0 * f32 + 1.0) * fx2 - (1.0 + f32) * (1.0 + f32) * fHi + f32 * f32 * fLo;
                        double r = (1.0 + f32) * fx2;
                        double dq;
                        if (q * q - 4.0 * p * r >= 0.0) {
                            dq = q + MathOps.sqrt(q * q - 4.0 * p * r);
                            double d1 = q - MathOps.sqrt(q * q - 4.0 * p * r);
                            // Choosing the larger-magnitude denominator keeps the step small and
                            // avoids cancellation between q and the root.
                            dq = MathOps.abs(dq) > MathOps.abs(d1) ? dq : d1;
                        } else {
                            // Here 4pr exceeds q squared, so it is positive and the square root is
                            // real.
                            dq = MathOps.sqrt(q * q - (q * q - 4.0 * p * r));
                        }

                        double xnew;
                        if (dq != 0.0) {
                            // A new point equal to hi or x2 is pushed by the absolute accuracy
                            // until it differs, so the next fit has three distinct points.
                            for(xnew = x2 - 2.0 * r * (x2 - hi) / dq; xnew == hi || xnew == x2; xnew += abs) {
                                ;
                            }
                        } else {
                            // A zero denominator restarts from a random point in the original
                            // interval; resetting x1 stops that point from passing the distance
                            // test.
                            xnew = min0 + MathOps.random() * (max0 - min0);
                            x1 = Double.POSITIVE_INFINITY;
                        }

                        double fnew = this.computeObjectiveValue(xnew);
                        // The tolerance is the larger of the relative and absolute accuracy: rel
                        // 1e-9, |xnew| 100 and abs 1e-6 give max(1e-7, 1e-6) = 1e-6.
                        yold = MathOps.max(rel * MathOps.abs(xnew), abs);
                        if (MathOps.abs(xnew - x1) <= yold || MathOps.abs(fnew) <= ftol) {
                            return xnew;
                        }

                        // Shifts the three points and discards lo, so the sign bracket is not kept
                        // after the first step.
                        lo = hi;
                        fLo = fHi;
                        hi = x2;
                        fHi = fx2;
                        x2 = xnew;
                        fx2 = fnew;
                        x1 = xnew;
                    }
                }
            }
        }
    }

    public BrentSolver3(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    public BrentSolver3() {
        this(1e-6);
    }

    public BrentSolver3(double absoluteAccuracy, double relativeAccuracy) {
        // The arguments reach the superclass in the reverse of this constructor's order.
        super(relativeAccuracy, absoluteAccuracy);
    }
}
