package unnamed;

/**
 * The handler of {@link HandlerRegistry}'s list keyword.
 */
public final class ListHandlers extends Handler {

	/**
	 * The only instance; the constructor is private, so every lookup shares it.
	 */
	public static final Handler INSTANCE = new ListHandlers();

	private ListHandlers() {
	}
}
