package unnamed;

/** A data validation: its cell ranges and its rule. */
public class WrapperImpl implements Binding {
	/**
	 * Both fields are set once; nothing here copies them.
	 */
	public final KeyframeList ranges;
	public final LookupResult rule;

	public WrapperImpl(KeyframeList ranges, LookupResult rule) {
		this.ranges = ranges;
		this.rule = rule;
	}
}
