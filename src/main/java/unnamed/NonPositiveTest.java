/*
 * Accepts zero and negative values: 0 and -3 pass, 1 fails.
 */
package unnamed;

public final class NonPositiveTest extends ComparisonOperator2 {
   public boolean accepts(int value) {
      return value <= 0;
   }
}
