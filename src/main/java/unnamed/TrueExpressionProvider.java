package unnamed;

public final class TrueExpressionProvider extends ExpressionProvider
{
	public Value getValue(int col, int i)
	{
		return Literal.TRUE;
	}
}
