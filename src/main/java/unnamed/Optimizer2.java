/*
 * OdeSystem extension taking a time and three arrays; it may throw WriteException or
 * DimensionException3.
 */
package unnamed;

public interface Optimizer2 extends OdeSystem {
   void computeGradient(double time, double[] grads, double[] hess, double[][] interp) throws WriteException, DimensionException3;
}
