package unnamed;

/**
 * Equation solver.
 */
public interface MatrixSolver {

    /**
     * Solves for the given values.
     * @param y the input values
     * @return the solution
     * @throws FunctionCallException if the values cannot be solved
     * @throws IllegalArgumentException if {@code y} is not accepted
     */
    double[][] solve(double[] y) throws FunctionCallException, IllegalArgumentException;

}
