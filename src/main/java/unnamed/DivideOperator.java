/*
 * Divides left by right; a zero divisor yields infinity or NaN.
 */
package unnamed;

public final class DivideOperator extends BinaryOperation {

	public DivideOperator () { }

	@Override
	public double apply (double leftOperand, double rightOperand) {
		return leftOperand / rightOperand;
	}
}
