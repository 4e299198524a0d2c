/*
 * Integrates a FUNC over [lower, upper] within maxEvaluations under a BoundaryType; one overload
 * also takes a start value.
 */
package unnamed;

public interface FunctionIntegrator<FUNC extends Function2> extends FunctionHandler<FUNC> {
   double integrate(int maxEvaluations, FUNC function, double lower, double upper, double start, BoundaryType boundary);

   double integrateSimple(int maxEvaluations, FUNC function, double lower, double upper, BoundaryType boundary);
}
