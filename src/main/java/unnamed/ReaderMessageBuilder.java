package unnamed;

/** Collects the text that a {@link MessageWriter} writes for a {@link ReaderWrapper}. */
public class ReaderMessageBuilder {

	public final ReaderWrapper source;
	public final StringBuilder output = new StringBuilder();
	/**
	 * Null until it is set after construction.
	 */
	public MessageWriter writer;

	public ReaderMessageBuilder(final ReaderWrapper source) {
		this.source = source;
	}
}
