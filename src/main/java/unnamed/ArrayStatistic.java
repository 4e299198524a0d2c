/*
 * Returns the minimum of the values, or 0 for an empty array.
 */
package unnamed;

public final class ArrayStatistic
extends StrategyConstants
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public double evaluate(double[] values)
	{
		return values.length > 0 ? StatisticsUtil.min(values) : 0;
	}
}
