package unnamed;

public final class SineFunction extends UnaryFunction {
  @Override
  public double apply(double d) {
    return Math.sin(d);
  }
}
