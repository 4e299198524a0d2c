package unnamed;

/**
 * Provides a {@link Context4}.
 */
@Deprecated
public interface ContextProvider extends Context4 {
	/**
	 * Returns the provided context.
	 * 
	 * @return the context
	 */
	Context4 provide();
}
