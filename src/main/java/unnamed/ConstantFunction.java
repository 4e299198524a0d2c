package unnamed;

/**
 * Function that returns the same value for every argument.
 */
public class ConstantFunction implements FilterStage, DifferentiableFunction {

  private final double constant;

  /**
   * Creates a constant function.
   *
   * @param aScale the value returned for every argument
   */
  public ConstantFunction(double aScale) {
    this.constant = aScale;
  }

  /**
   * Returns the constant, whatever the argument.
   *
   * @param unused ignored argument
   * @return the constant value
   */
  public double value(double unused) {
    return constant;
  }
  
  /**
   * {@inheritDoc}
   */
  public DerivativeNumber applyFilter(DerivativeNumber input) {
    return new DerivativeNumber(input.getParameterCount(), input.getOrder(), constant);
  }

  /**
   * @return A new instance with 0 as its constant value.
   */
  @Deprecated
  public DifferentiableFunction derivative() {
    return new ConstantFunction(0D);
  }
}
