/*
 * Declares one method that maps three double arguments to a double and may throw
 * FunctionCallException.
 */
package unnamed;

/**
 * trivariate function
 *
 */
public interface Function3 {

    double evaluate(double x, double y, double z) throws FunctionCallException;
}
