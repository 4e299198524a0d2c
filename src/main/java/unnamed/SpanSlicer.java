package unnamed;

/**
 * The sum of the numbers.
 */
public final class SpanSlicer extends StrategyConstants {

	@Override
	public double evaluate(double[] values) {
		// The whole array is summed; an empty array or a NaN is left to IntMath.sum.
		return IntMath.sum(values);
	}
}
