/*
 * Finds a root by bisection: every solve overload and deprecated entry point funnels into
 * evaluateWith, which halves the bracket [d, d2] until its width is within absoluteAccuracy or
 * maxIterations runs out. The solve overloads set maxIterations first, and the extra double
 * arguments of the other overloads are ignored.
 */
package unnamed;

public class BisectionSolver extends AbstractUnivariateSolver {

    @Deprecated
    public double evaluateWithRate(Copyable copyable, double d, double d2, double d3) throws MaxIterationsException, EvaluationException2 {
        return evaluateWith(copyable, d, d2);
    }

    @Deprecated
    public double evaluateRange(double d, double d2) throws MaxIterationsException, EvaluationException2 {
        return evaluateWith(this.function, d, d2);
    }

    @Deprecated
    public double evaluateAt(double d, double d2, double d3) throws MaxIterationsException, EvaluationException2 {
        return evaluateWith(this.function, d, d2);
    }

    @Override
    public double solve(int i, Copyable copyable, double d, double d2) throws MaxIterationsException, EvaluationException2 {
        setMaxIterations(i);
        return evaluateWith(copyable, d, d2);
    }

    @Deprecated
    public BisectionSolver(Copyable f) {
        super(f, 100, 1.0E-6d);
    }

    public BisectionSolver() {
        super(100, 1.0E-6d);
    }

    @Override
    public double solve(int i, Copyable copyable, double d, double d2, double d3) throws MaxIterationsException, EvaluationException2 {
        return solve(i, copyable, d, d2);
    }

    @Deprecated
    public double evaluateWith(Copyable copyable, double d, double d2) throws MaxIterationsException, EvaluationException2 {
        clearState();
        checkInterval(d, d2);
        // Trace for f(x) = x - 1.5 on [0, 2]: mid 1 gives f(1)*f(0) = 0.75 > 0, so d becomes 1;
        // mid 1.5 gives 0, so d2 becomes 1.5.
        for (int i = 0; i < this.maxIterations; i++) {
            double mid = SolverUtils.midpoint(d, d2);
            double lowerValue = copyable.value(d);
            // Keep the half of the interval where the sign changes
            if (copyable.value(mid) * lowerValue > 0.0d) {
                d = mid;
            } else {
                d2 = mid;
            }
            // The result is the midpoint of the final bracket and is recorded with the zero-based
            // iteration index; exhausting the loop throws MaxIterationsException.
            if (TrigMath.abs(d2 - d) <= this.absoluteAccuracy) {
                double result = SolverUtils.midpoint(d, d2);
                setResult(result, i);
                return result;
            }
        }
        throw new MaxIterationsException(this.maxIterations);
    }
}
