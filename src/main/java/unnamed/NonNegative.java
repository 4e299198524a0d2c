package unnamed;

public final class NonNegative extends IntCondition {
  
  @Override
  public boolean isNonNegative(int a) {
    return a >= 0;
  }
}
