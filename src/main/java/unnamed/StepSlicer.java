package unnamed;

/**
 * The median of the numbers.
 */
public final class StepSlicer extends StrategyConstants {

	@Override
	public double evaluate(double[] values) {
		// The median as StatisticsUtil.median computes it; empty input is left to that method.
		return StatisticsUtil.median(values);
	}
}
