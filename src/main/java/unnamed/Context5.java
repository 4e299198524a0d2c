package unnamed;

/**
 * The node a {@link ContextualValue} was taken from: its option flags. (The name {@code Context} is the raw
 * processing context here.)
 */
public class Context5 {

	/**
	 * Held as given, and null is returned unchanged.
	 */
	private final OptionFlags optionFlags;

	public Context5(OptionFlags optionFlags) {
		this.optionFlags = optionFlags;
	}

	public OptionFlags getOptionFlags() {
		return optionFlags;
	}
}
