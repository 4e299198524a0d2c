/*
 * Integrator that integrates a Function2 over [lower, upper] within maxEvaluations, with getters
 * for its settings such as tolerance, depth and count.
 */
package unnamed;

public interface Integrator3 {
   int getDepth();

   double getWeight();

   int getCount();

   double integrate(int maxEvaluations, Function2 function, double lower, double upper) throws ConvergenceException, WriteException, LocalizedArgumentException2, NullArgumentException;

   int getDimension();

   int getIndex();

   double getTolerance();
}
