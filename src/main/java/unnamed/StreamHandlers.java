package unnamed;

/**
 * The handler of {@link HandlerRegistry}'s stream keyword.
 */
public final class StreamHandlers extends Handler {

	public static final Handler INSTANCE = new StreamHandlers();

	/**
	 * Private, so INSTANCE is the only handler of this type.
	 */
	private StreamHandlers() {
	}
}
