/*
 * createWindow ignores both arguments and always returns Literal.TRUE.
 */
package unnamed;

public final class TrueExpressionProvider extends AbstractDispatcher
{
	public Value createWindow(int col, int i)
	{
		return Literal.TRUE;
	}
}
