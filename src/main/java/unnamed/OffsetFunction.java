/*
 * Continued-fraction terms for term index x: the numerator is x·(limit−x) and the denominator is
 * 2x+1−limit+dx. With limit 3 and x 1, the numerator is 2.
 */
package unnamed;

public final class OffsetFunction extends ContinuedFraction {
   public final double limit;

   @Override
   public double partialNumerator(int x, double fx) {
      return (double)x * (this.limit - (double)x);
   }

   @Override
   public double partialDenominator(int x, double dx) {
      return 2.0 * (double)x + (double)1.0F - this.limit + dx;
   }

   public OffsetFunction(double limit) {
      this.limit = limit;
   }
}
