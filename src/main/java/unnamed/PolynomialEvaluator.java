/*
 * Adapts a flat parameter array to a NonLinearSolver. Each call unpacks params with
 * ArrayCopier.copy into the state, hessian and jacobian buffers, then passes those buffers to the
 * solver's value, apply or locate. The buffers are made once in the constructor and reused by
 * every call, so concurrent calls would share them.
 */
package unnamed;

public class PolynomialEvaluator implements Interpolant {
    private final NonLinearSolver solver;
    private final double[] state;
    private double[][] hessian;
    private double[][] jacobian;

    public double value(double param, double[] params)
            throws MessageException2 {
        ArrayCopier.copy(params, this.state, this.hessian, this.jacobian);
        return solver.value(param, this.state, this.hessian, this.jacobian);
    }

    public void update(double param, double[] params)
            throws MessageException2 {
        ArrayCopier.copy(params, this.state, this.hessian, this.jacobian);
        solver.apply(param, this.state, this.hessian, this.jacobian);
    }

    public PolynomialEvaluator(NonLinearSolver polynomialSolver, int stateSize, int dimension) {
        solver = polynomialSolver;
        state = new double[stateSize];
        // Buffer shapes: state is stateSize long, hessian is stateSize by stateSize, and jacobian
        // is stateSize by dimension.
        hessian = new double[stateSize][stateSize];
        jacobian = new double[stateSize][dimension];
    }

    public NonLinearSolver getSolver() {
        return this.solver;
    }

    public int findIndex(double value, double[] params, boolean include)
            throws MessageException2 {
        ArrayCopier.copy(params, this.state, this.hessian, this.jacobian);
        return solver.locate(value, this.state, this.hessian, this.jacobian, include);
    }
}
