package unnamed;

/**
 * Returns a one-based position: that of the argument, or the given
 * position when there is no argument.
 */
public final class CountFunction implements WindowFactory, EvalFunction
{
	@Override
	public Value applyOne(int x, int y, Value src)
	{
		final int depth;
		
		if (src instanceof Transformable) {
			depth = ((Transformable) src).getDepth();
		}
		else if (src instanceof Marker) {
			depth = ((Marker) src).getFirstDepth();
		}
		else {
			return Constants2.INVALID_VALUE;
		}
		
		return new IntConstant(depth + 1);
	}

	@Override
	public Value applyArray(Value[] sources, int x, int y)
	{
		switch (sources.length) {
			case 0:
				return new IntConstant(y + 1);
			case 1:
				return this.applyOne(x, y, sources[0]);
			default:
				return Constants2.INVALID_VALUE;
		}
	}

	@Override
	public Value createWindow(int x, int y)
	{
		return new IntConstant(y + 1);
	}
}
