/*
 * Offers the same operation three ways: value on a plain double, applyFilter on a
 * DerivativeNumber, and derivative through the wrapper TagNames.wrap builds around this instance.
 */
package unnamed;

/**
 * Applies {@link MathUtil#transform(double)} to its argument.
 */
public class IdentityMapper implements FilterStage, DifferentiableFunction {

  @Deprecated
  public Function2 derivative() {
    return TagNames.wrap((FilterStage) this).derivative();
  }

  /**
   * {@inheritDoc}
   */
  public double value(final double operand) {
    return MathUtil.transform(operand);
  }

  /**
   * {@inheritDoc}
   */
  public DerivativeNumber applyFilter(DerivativeNumber input) {
    return input.transform();
  }
}
