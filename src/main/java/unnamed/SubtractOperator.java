/*
 * Returns the first operand minus the second, in double arithmetic.
 */
package unnamed;

public final class SubtractOperator extends BinaryOperation {
  @Override
  public double apply(double d1, double d2) {
    return (d1) - (d2);
  }
}
