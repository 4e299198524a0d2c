package unnamed;

/**
 * Provides a {@link Context}.
 */
@Deprecated
public interface ContextProvider extends Context {
	/**
	 * Returns the provided context.
	 * 
	 * @return the context
	 */
	Context provide();
}
