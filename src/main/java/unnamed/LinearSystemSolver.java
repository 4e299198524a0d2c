package unnamed;

/**
 * Interface of linear system solvers.
 * 
 * For a given linear system $A x=b$ methods of implementing classes return the solution, stored in object
 * LinearSolution.
 */
public interface LinearSystemSolver
{
    /**
     * Method finds solution vector x of linear problem $A x=y$, wrapped into LinearSolution object.
     * 
     * @param left [A] left side matrix, in 2-dimensional array notation
     * @param right [y] vector
     * @return [x] vector
     */
    public LinearSolution solve(double[][] left, double[] right) throws MathException, IllegalArgumentException;
}
