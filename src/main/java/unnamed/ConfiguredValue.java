package unnamed;

/**
 * Thrown for a number that the computation cannot use.
 */
public class ConfiguredValue extends ContextException {
	private static final long serialVersionUID = 1L;
	private final Number value;

	/**
	 * The same formatter that getContext() returns; it builds this exception's messages.
	 */
	public ConfiguredValue(Number value) {
		this.value = value;
	}

	public Number getValue() {
		return value;
	}

	public MessageFormatter getStatus() {
		return getContext();
	}
}
