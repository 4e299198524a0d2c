/*
 * Function returning the error function of its argument via TrigMath.erf.
 */
package unnamed;

public final class SpecialFunction extends MathFunction {	
	@Override
	public double evaluate(double x) { return TrigMath.erf(x);}	
}
