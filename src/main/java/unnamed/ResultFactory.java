package unnamed;

/**
 * An interface for factories that are used to obtain a {@link Result}
 * instance from a {@link Source} instance.
 */
public interface ResultFactory {

	/**
	 * Creates a result from the given source.
	 * 
	 * @param source the source to which this factory method is applied
	 * 
	 * @return the created result
	 */
	Result create(Source source);
}
