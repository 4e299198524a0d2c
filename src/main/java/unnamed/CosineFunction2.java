/*
 * Unary function returning the cosine of its argument, taken in radians.
 */
package unnamed;

public final class CosineFunction2 extends UnaryFunction {
	
	@Override
	public double value(double x) { return Math.cos(x);}
}
