/*
 * Read-only summary statistics: a scalar count, sum and mean, with minimum, maximum, median,
 * range, variance and quantiles given as Matrix values.
 */
package unnamed;

public interface DistributionSummary {
   double[] getValues();

   double getSum();

   double getMean();

   Summary getSummary();

   Matrix getVariance();

   Matrix getRange();

   int getCount();

   Matrix getMinimum();

   Matrix getMedian();

   Matrix getMaximum();

   Matrix getQuantile(double quantile) throws IllegalArgumentException;
}
