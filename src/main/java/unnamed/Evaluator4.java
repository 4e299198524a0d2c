/*
 * Maps any input object to a double, signalling failure with MathException.
 */
package unnamed;

public interface Evaluator4 {

    public double evaluate(Object input) throws MathException;

}
