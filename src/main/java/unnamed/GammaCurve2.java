/*
 * Evaluates by passing the input directly to TrigMath.curve and returning its result.
 */
package unnamed;

public final class GammaCurve2 extends MathFunction
{
	@Override
	public double evaluate(double input)
	{
		double result = TrigMath.curve(input);
		return result;
	}
}
