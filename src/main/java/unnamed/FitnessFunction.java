/*
 * Scores a collection of vertex coordinate arrays, giving a metric, a fitness value and a
 * yes-or-no check against a threshold; each may reject its input with IllegalArgumentException or
 * MathException.
 */
package unnamed;

import java.util.Collection;

public interface FitnessFunction {
  public abstract boolean isAcceptable(Collection<double[]> vertices,
      double threshold) throws IllegalArgumentException, MathException;

  public abstract double computeMetric(Collection<double[]> vertices)
      throws IllegalArgumentException, MathException;

  public abstract double computeFitness(Collection<double[]> vertices)
      throws IllegalArgumentException, MathException;
}
