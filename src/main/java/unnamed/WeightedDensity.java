/*
 * Computes densities, weights, weighted values and normalization for a point x against an array of
 * values.
 */
package unnamed;

public interface WeightedDensity {
   WeightedValues weigh(double x, double[] values, boolean flag);

   void setWeight(double x, double[] values, double weight);

   void normalize(double x, double[] values);

   double density(double x, double[] values);
}
