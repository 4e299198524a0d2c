/*
 * Extends Model with deprecated evaluation methods that take two or three doubles, optionally with
 * a Copyable function, and declare ConvergenceException and EvaluationException2. It adds reset,
 * setScale and getters for mean, variance and degrees of freedom.
 */
package unnamed;

public interface ParametricModel extends Model {
    @Deprecated
    double evaluateRange(double d, double e)
            throws ConvergenceException, EvaluationException2;
    @Deprecated
    double evaluateAt(double d, double e, double f)
            throws ConvergenceException, EvaluationException2,
            IllegalArgumentException;
    @Deprecated
    double evaluateWith(Copyable function, double d, double e)
            throws ConvergenceException, EvaluationException2;
    @Deprecated
    double evaluateWithRate(Copyable function, double d, double e, double f)
            throws ConvergenceException, EvaluationException2,
            IllegalArgumentException;
    void reset();
    void setScale(double d);
	double getMean();
	double getVariance();
	double getDegreesOfFreedom();
}
