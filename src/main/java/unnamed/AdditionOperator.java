/*
 * Binary function that returns the sum of its two arguments.
 */
package unnamed;

public final class AdditionOperator extends BinaryFunction {
	
	@Override
	public double apply(double x, double y) {
		return x + y;
	} 
	
}
