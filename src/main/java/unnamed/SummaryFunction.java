/*
 * Evaluates a double array to the total that IntMath.sum computes.
 */
package unnamed;

public final class SummaryFunction extends StrategyConstants {
    @Override
    public double evaluate(double[] a) {
        return IntMath.sum(a);
    }
}
