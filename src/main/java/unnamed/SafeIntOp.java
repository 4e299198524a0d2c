package unnamed;

/**
 * Performs <code>base ^ exponent</code> safely using integer arithmetic.
 */



public final class SafeIntOp extends BinaryFunction{

  /**
   * Returns <code>base ^ exponent</code>.
   */
  @Override
  public double apply (double base, double exponent)
    throws OperationException
  {
    if (base > Integer.MAX_VALUE || exponent > Integer.MAX_VALUE)
      throw new OperationException (Constants2.OVERFLOW);
    return IntMath.pow ((int) base, (int) exponent);
  }
}
