package unnamed;

/**
 * The sample standard deviation of the numbers.
 */
public final class WindowSlicer extends StrategyConstants {

	@Override
	public double evaluate(double[] values) {
		// Sample form, so the sum of squares is divided by n - 1.
		return StatisticsUtil.stdDev(values);
	}
}
