/*
 * Integrator contract that adds an order setting (set as int, read as double), depth and
 * step-count queries, a limit, and plain or weighted integration of a Copyable under a GoalType.
 */
package unnamed;

public interface Integrator2 extends Integrator {

    double getOrder();
    void setOrder(int order);

    int getDepth();

    int getStepCount();
    double getLimit() throws EvaluationException2;

    double integrate(final Copyable f, GoalType type,
            final double integParams, final double funcParams)
            throws ConvergenceException, EvaluationException2;
    double integrateWeighted(final Copyable f, GoalType type,
            final double integParams, final double funcParams, double weigthFuncParam)
            throws ConvergenceException, EvaluationException2;
    
}
