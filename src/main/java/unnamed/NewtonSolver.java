/*
 * Newton root finder that iterates x - f(x) / f'(x) from a start point until two successive
 * iterates differ by no more than the tolerance. The derivative function is obtained by casting
 * the function to Copyable2 and calling copy. Every solving entry point funnels into
 * evaluateWithRate, which clears state, checks the bounds and then loops.
 */
package unnamed;

public class NewtonSolver extends AbstractUnivariateSolver
{
    @Deprecated
    public NewtonSolver()
    {
        super(100, 0.000001D);
    }

    @Deprecated
    public NewtonSolver(Copyable2 function)
    {
        super(function, 100, 0.000001D);
    }

    @Deprecated
    public double evaluateRange(double min, double max) throws MaxIterationsException, EvaluationException2
    {
        return evaluateWith(function, min, max);
    }

    @Deprecated
    public double evaluateWith(Copyable function, double min, double max) throws MaxIterationsException, EvaluationException2
    {
        // Without a start value, the midpoint of the bounds is used.
        return evaluateWithRate(function, min, max, SolverUtils.midpoint(min, max));
    }

    @Deprecated
    public double evaluateWithRate(Copyable function, double min, double max, double initial) throws MaxIterationsException, EvaluationException2
    {
        try
        {
            Copyable derivative = ((Copyable2) function).copy();
            clearState();
            checkBounded(min, initial, max);
            double x = initial;
            for (int iter = 0; iter < maxIterations; iter++)
            {
                // Example for f(x) = x^2 - 2 with derivative 2x, starting from 1: the next values
                // are 1.5 and about 1.4167.
                final double xn = x - (function.value(x) / derivative.value(x));
                if (TrigMath.abs(xn - x) <= tolerance)
                {
                    setResult(xn, iter);
                    return xn;
                }
                x = xn;
            }
            // Reached only when maxIterations steps pass without meeting the tolerance.
            throw new MaxIterationsException(maxIterations);
        } catch (ClassCastException exception)
        {
            // The try covers the whole body, so a ClassCastException thrown while evaluating the
            // function is reported the same way as a function that is not Copyable2.
            throw ExceptionFactory.create(ErrorKeys.NOT_DIFFERENTIABLE);
        }
    }

    @Deprecated
    public double evaluateAt(double min, double max, double initial) throws MaxIterationsException, EvaluationException2
    {
        return evaluateWithRate(function, min, max, initial);
    }

    @Override
    public double solve(int maxEval, Copyable f, double min, double max) throws MaxIterationsException, EvaluationException2
    {
        setMaxEvaluations(maxEval);
        return evaluateWith(f, min, max);
    }

    @Override
    public double solve(int maxEval, Copyable f, double min, double max, double startValue) throws MaxIterationsException, EvaluationException2
    {
        setMaxEvaluations(maxEval);
        return evaluateWithRate(f, min, max, startValue);
    }
}
