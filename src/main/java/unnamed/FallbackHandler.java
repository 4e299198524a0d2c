package unnamed;

/**
 * The handler of a keyword that has no handler of its own; it keeps the keyword.
 */
public class FallbackHandler extends Handler {

	public final String keyword;

	public FallbackHandler(String keyword) {
		this.keyword = keyword;
	}
}
