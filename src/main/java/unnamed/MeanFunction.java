/*
 * Evaluates an array by returning StatisticsUtil.product of its values.
 */
package unnamed;

public final class MeanFunction extends StrategyConstants {
    @Override
    public double evaluate(double[] x) {
        return StatisticsUtil.product(x);
    }
}
