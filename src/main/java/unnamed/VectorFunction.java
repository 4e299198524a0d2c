package unnamed;

/**
 * A function mapping a vector of values to another vector.
 *
 */

public interface VectorFunction {
    /**
     * Compute the value for the function.
     *
     * @param x the input values
     * @return the value of the function in x
     */
    double[] apply(double[] x);
}
