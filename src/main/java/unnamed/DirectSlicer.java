package unnamed;

/**
 * The mean absolute deviation of the numbers.
 */
public final class DirectSlicer extends StrategyConstants {

	@Override
	public double evaluate(double[] values) {
		// Mean absolute deviation of values; for example {1, 3} gives 1.
		return StatisticsUtil.meanAbsoluteDeviation(values);
	}
}
