package unnamed;

public final class DoubleMapper2 extends UnaryFunction {
   @Override
   public double apply(double value) {
      return IntMath.compute(value);
   }
}
