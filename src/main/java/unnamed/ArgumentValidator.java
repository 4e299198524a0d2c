package unnamed;

/**
 * Static argument checks that throw a {@link FlagException} with code 4
 * when an argument is missing, empty or of the wrong type.
 */
public class ArgumentValidator implements ValidationSupport
{
	private ArgumentValidator() {}

	/**
	 * Requires a non-null {@link DefaultConfig}, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkInstance(final Config2 arg) throws FlagException
	{
		if (arg != null) {
			if (arg instanceof DefaultConfig) {
				return;
			}
		}
		else {
			throw new FlagException(StringUtils.decode(""), 4);
		}
		
		throw new FlagException(OperationException.decode(""), 4);
	}

	/**
	 * Requires a non-null, non-empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkNonEmptyName(final String arg)
		throws FlagException
	{
		if ((arg != null) && (arg.length() != 0)) {
			return;
		}
		
		throw new FlagException(OperationException.decode(""), 4);
	}
	
	/**
	 * Requires a non-null, non-empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkNonEmptyLabel(final String arg)
		throws FlagException
	{
		if ((arg != null) && (arg.length() != 0)) {
			return;
		}
		
		throw new FlagException(StringUtils.decode(""), 4);
	}
	
	/**
	 * Requires a non-null, non-empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkNonEmptyKey(final String arg)
		throws FlagException
	{
		if ((arg != null) && (arg.length() != 0)) {
			return;
		}
		
		throw new FlagException(StringUtils.decode(""), 4);
	}
	
	/**
	 * Requires a non-null, non-empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkNonEmptyCode(final String arg)
		throws FlagException
	{
		if ((arg != null) && (arg.length() != 0)) {
			return;
		}
		
		throw new FlagException(OperationException.decode(""), 4);
	}
	
	/**
	 * Requires a non-null, non-empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkNonEmptyText(final String arg)
		throws FlagException
	{
		if ((arg != null) && (arg.length() != 0)) {
			return;
		}
		
		throw new FlagException(OperationException.decode(""), 4);
	}
	
	/**
	 * Requires a non-null, non-empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkNonEmptyValue(final String arg)
		throws FlagException
	{
		if ((arg != null) && (arg.length() != 0)) {
			return;
		}
		
		throw new FlagException(StringUtils.decode(""), 4);
	}
	
	/**
	 * Requires a non-null value that is not an empty string, otherwise a {@link FlagException} is thrown.
	 */
	public static void checkPresent(final Object arg)
		throws FlagException
	{
		if (arg == null) {
			throw new FlagException(StringUtils.decode(""), 4);
		}
		
		if (arg instanceof String && ((String) arg).length() == 0) {
			throw new FlagException(OperationException.decode(""), 4);
		}
	}
}
