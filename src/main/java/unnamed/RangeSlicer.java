package unnamed;

/**
 * The sample variance of the numbers.
 */
public final class RangeSlicer extends StrategyConstants {

	@Override
	public double evaluate(double[] values) {
		// Empty or one-value arrays give whatever StatisticsUtil.variance gives.
		return StatisticsUtil.variance(values);
	}
}
