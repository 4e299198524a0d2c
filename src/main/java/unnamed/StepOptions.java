package unnamed;

/** Whether a step normalizer hands on the first state (strict) and the last one (enabled). */
public class StepOptions {

	/** The first state, not the last. */
	public static final StepOptions DEFAULT = new StepOptions(true, false);

	private final boolean strict;
	private final boolean enabled;

	/**
	 * strict hands on the first state and enabled the last; DEFAULT is (true, false).
	 */
	public StepOptions(final boolean strict, final boolean enabled) {
		this.strict = strict;
		this.enabled = enabled;
	}

	public boolean isStrict() {
		return strict;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
