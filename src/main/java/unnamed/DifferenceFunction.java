package unnamed;

/**
 * A function that computes the difference of two other functions.<br>
 * 
 * The <code>DifferenceFunction</code> class uses two other functions
 * and returns <code>F_1(x) - F_2(x)</code>.
 */

public class DifferenceFunction extends MathFunction
{

	/**
	 * The function F_2.
	 */
	public final Copyable subtrahend;
	/**
	 * The function F_1.
	 */
	public final MathFunction base;

	/**
	 * Constructs a new <code>DifferenceFunction</code> such that the difference
	 * will be computed as <code>F_1(x) - F_2(x)</code>.
	 * 
	 * @param f1
	 *            the function F_1
	 * @param f2
	 *            the function F_2
	 */
	public DifferenceFunction(MathFunction f1, Copyable f2)
	{
		this.base = f1;
		this.subtrahend = f2;
	}

	@Override
	public double evaluate(double x) throws EvaluationException2
	{
		return this.base.evaluate(x) - this.subtrahend.value(x);
	}


}
