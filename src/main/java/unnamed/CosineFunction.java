/*
 * MathFunction whose evaluate returns TrigMath.cos of the argument, unchanged.
 */
package unnamed;

public final class CosineFunction extends MathFunction {

  @Override
  public double evaluate(double x) {
    return TrigMath.cos(x);
  }
}
