package unnamed;

/**
 * Finds the handler of a keyword.
 */
public interface HandlerLookup {

	/// The handler of the keyword, or null when there is none.
	Handler lookup(String keywordId);
}
