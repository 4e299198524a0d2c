/*
 * MathFunction whose evaluate returns TrigMath.sin of the argument, unchanged.
 */
package unnamed;

public final class SineFunction2 extends MathFunction {

  @Override
  public double evaluate(double x) {
    return TrigMath.sin(x);
  }
}
