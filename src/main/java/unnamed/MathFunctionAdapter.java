/*
 * Function whose value is MathUtil.exp of its argument.
 */
package unnamed;

public class MathFunctionAdapter implements Function2 {
	public double value(double d) {
		return MathUtil.exp(d);
	}
}
