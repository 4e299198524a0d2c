package unnamed;

/** What a {@link MessageBuilder} writes: formulas as their text instead of their results, and the sheets' names. */
public class MessageOptions {
	/**
	 * Both flags are plain public fields and default to false.
	 */
	public boolean showInternal;
	public boolean showLines;
}
