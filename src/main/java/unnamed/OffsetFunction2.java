/*
 * Function whose value at x is the wrapped function's value plus a fixed offset; errors from the
 * inner function propagate unchanged.
 */
package unnamed;

public class OffsetFunction2 extends MathFunction
{
    @Override
	public double evaluate(double x) throws EvaluationException2
    {
        return inner.evaluate(x) + offset;
    }

    public OffsetFunction2(MathFunction inner, double offset)
    {
        super();
        this.inner = inner;
        this.offset = offset;
    }

    public final double offset;

    public final MathFunction inner;
}
