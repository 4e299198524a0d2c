package unnamed;

public final class ArrayStatistic
extends StrategyConstants
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getResult(double[] values)
	{
		return values.length > 0 ? ArrayStats.compute(values) : 0;
	}
}
