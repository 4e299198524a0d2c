package unnamed;

/**
 * Accepts every value except {@link UnitValue#INSTANCE}.
 */
public final class ValidValueFilter implements Matcher3
{
	public boolean accepts(Value targetValue)
	{
		if (targetValue == UnitValue.INSTANCE)
		{
			return false;
		}
		return true;
	}
}
