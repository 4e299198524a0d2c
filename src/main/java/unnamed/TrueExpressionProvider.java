package unnamed;

public final class TrueExpressionProvider extends ExpressionProvider
{
	public Expression getValue(int col, int i)
	{
		return Literal.TRUE;
	}
}
