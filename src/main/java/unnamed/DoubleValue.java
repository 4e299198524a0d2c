/*
 * Stores an IntConstant's value as a double and compares other values against it; handle casts its
 * argument to IntConstant, so any other Value type throws ClassCastException.
 */
package unnamed;

public final class DoubleValue extends TypedHandler {
  private double value;


  @Override
  public HandleResult handle(Value val) {
    IntConstant constant = (IntConstant) val;
    double val2 = constant.doubleValue();
    // The stored value comes first, so a stored 2.0 against 3.0 gives a negative comparison.
    return HandleResult.fromComparison(Double.compare(value, val2));
  }


  @Override
  public String describe() {
    return String.valueOf(value);
  }

  public DoubleValue(IntConstant val) {
    super(val);
    value = val.doubleValue();
  }
}
