/*
 * Returns StatisticsUtil.max of the values, or 0.0 for an empty array.
 */
package unnamed;

public final class ArrayMeanFunction extends StrategyConstants {
   @Override
   public double evaluate(double[] values) {
      return values.length > 0 ? StatisticsUtil.max(values) : 0.0D;
   }
}
