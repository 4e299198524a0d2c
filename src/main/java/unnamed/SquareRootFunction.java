package unnamed;

/**
 * The square root function.
 * <p>
 * Instances of this class are immutable and thread-safe.
 */

public final class SquareRootFunction extends UnaryFunction {
    
    @Override
   public double value(double x) {
      return Math.sqrt(x);
   }
}
