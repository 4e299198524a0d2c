/*
 * Returns the sine of its argument, taken in radians, via Math.sin.
 */
package unnamed;

public final class SineFunction extends UnaryFunction {
  @Override
  public double value(double d) {
    return Math.sin(d);
  }
}
