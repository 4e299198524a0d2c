package unnamed;

public class FunctionWrapper
		implements VectorLike
{

	/**
	 * underlying function
	 */
	private final Function4 function;

	/**
	 * Simple constructor.
	 * <p>Wraps an existing {@link Function4}.
	 *
	 * @param function function to wrap
	 */
	public FunctionWrapper(final Function4 function)
	{
		this.function = function;
	}

	public Function4 getFunction()
	{
		return function;
	}
}
