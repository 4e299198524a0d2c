package unnamed;

public class ScaledUpdateState
		extends SerialMatrixBase
{
	private static final long serialVersionUid = 20111120L;

	public ScaledUpdateState()
	{
	}

	public ScaledUpdateState(ScaledUpdateState other)
	{
		super(other);
	}

	@Override
	public DoubleVectorModel copy()
	{
		return new ScaledUpdateState(this);
	}

	/**
	 * Compute a new position, either stepping from the stored values or
	 * moving back from the origin.
	 *
	 * @param rate     downhill rate of movement, when known.
	 * @param gradient step factor used when moving from the origin.
	 */
	@Override
	public void update(double rate, double gradient)
	{
		if (values != null && rate <= .50)
		{
			for (int i = 0; i < current.length; i++)
			{
				current[i] = values[i] + (rate * step * grid[0][i]);
			}

			System.arraycopy(grid[0], 0, direction, 0, direction.length);

		} else
		{
			for (int i = 0; i < current.length; i++)
			{
				current[i] = origin[i] - gradient * (grid[0][i]);
			}
			System.arraycopy(grid[0], 0, direction, 0, direction.length);
		}
	}
}
