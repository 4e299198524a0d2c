/*
 * A comparison operator that accepts only strictly positive integers; zero and negative values are
 * rejected.
 */
package unnamed;

public final class PositiveTest extends ComparisonOperator2
{
	@Override
	public boolean accepts(int i)
	{
		return i > 0;
	}
}
