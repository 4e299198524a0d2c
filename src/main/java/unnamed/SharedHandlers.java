package unnamed;

/**
 * The handlers that several keywords of {@link HandlerRegistry} share.
 */
public final class SharedHandlers {

	/**
	 * Single instances shared by several keywords; each is its own empty anonymous class.
	 */
	public static final Handler PRIMARY = new Handler() {
	};

	public static final Handler SECONDARY = new Handler() {
	};

	private SharedHandlers() {
	}
}
