/*
 * Adds two functions pointwise, evaluating function1 and function2 at the same argument and
 * returning their sum.
 */
package unnamed;

public class SumFunction extends MathFunction {

    public final MathFunction function1;
    public final Copyable function2;

    @Override
    public double evaluate(double d) throws EvaluationException2 {
        return function1.evaluate(d) + function2.value(d);
    }

    public SumFunction(MathFunction function1, Copyable function2) {
        this.function1 = function1;
        this.function2 = function2;
    }

}
