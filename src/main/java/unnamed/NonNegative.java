/*
 * Accepts an int only when it is zero or greater.
 */
package unnamed;

public final class NonNegative extends ComparisonOperator2 {
  
  @Override
  public boolean accepts(int a) {
    return a >= 0;
  }
}
