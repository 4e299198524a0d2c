package unnamed;

public final class SubtractOperator extends BinaryFunction2 {
  @Override
  public double apply(double d1, double d2) {
    return (d1) - (d2);
  }
}
