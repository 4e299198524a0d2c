/*
 * Solver fixed to SolverMode.DEFAULT; the constructors differ only in which accuracies they pass
 * on, and the no-argument form uses 1E-6 as its single accuracy.
 */
package unnamed;

public class DefaultSolver extends AbstractSolver {

    public DefaultSolver() {
        super(1E-6, SolverMode.DEFAULT);
    }

    public DefaultSolver(double relativeAccuracy, double absoluteAccuracy, double functionValueAccuracy) {
        super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy, SolverMode.DEFAULT);
    }

    public DefaultSolver(double absoluteAccuracy) {
        super(absoluteAccuracy, SolverMode.DEFAULT);
    }

    public DefaultSolver(double relativeAccuracy, double absoluteAccuracy) {
        super(relativeAccuracy, absoluteAccuracy, SolverMode.DEFAULT);
    }

}
