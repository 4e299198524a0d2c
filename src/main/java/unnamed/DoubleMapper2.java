/*
 * Maps each double through IntMath.compute and returns its result.
 */
package unnamed;

public final class DoubleMapper2 extends UnaryFunction {
   @Override
   public double value(double value) {
      return IntMath.compute(value);
   }
}
