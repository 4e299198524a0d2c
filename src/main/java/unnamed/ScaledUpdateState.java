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
	public Tunable copy()
	{
		return new ScaledUpdateState(this);
	}

	/**
	 * Compute the interpolated state, either stepping from the state before
	 * the step or moving back from the state at its end.
	 *
	 * @param rate     position of the interpolation time within the step, from 0 to 1.
	 * @param gradient time from the interpolation time to the end of the step.
	 */
	@Override
	public void computeInterpolatedState(double rate, double gradient)
	{
		if (values != null && rate <= .50)
		{
			for (int i = 0; i < interpolatedState.length; i++)
			{
				interpolatedState[i] = values[i] + (rate * stepSize * grid[0][i]);
			}

			System.arraycopy(grid[0], 0, interpolatedDerivatives, 0, interpolatedDerivatives.length);

		} else
		{
			for (int i = 0; i < interpolatedState.length; i++)
			{
				interpolatedState[i] = currentState[i] - gradient * (grid[0][i]);
			}
			System.arraycopy(grid[0], 0, interpolatedDerivatives, 0, interpolatedDerivatives.length);
		}
	}
}
