package unnamed;

/** A source of text: the text itself, or a stream of its characters or bytes where the source has one. */
public abstract class TextInput {

	private final Object origin;

	protected TextInput(final Object origin) {
		this.origin = origin;
	}

	public abstract Functor getSource();

	public abstract String getText();

	public abstract CharStream getCharStream();

	public abstract ByteStream getByteStream();
}
