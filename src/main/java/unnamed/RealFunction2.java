/*
 * Real function with one-argument and two-argument forms, each able to fail with MathException.
 */
package unnamed;

public interface RealFunction2 {

    double apply(double x) throws MathException;

    double applyPair(double x, double y) throws MathException;
}
