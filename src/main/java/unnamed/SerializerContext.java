package unnamed;

/** Where a {@link MessageSerializer} writes. */
public class SerializerContext {

	/**
	 * Null until setWriter is called; getWriter gives null before that.
	 */
	private MessageWriter writer;

	public void setWriter(final MessageWriter writer) {
		this.writer = writer;
	}

	public MessageWriter getWriter() {
		return writer;
	}
}
