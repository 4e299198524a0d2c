package unnamed;

/** What holds the message data that a {@link ReaderWrapper} writes out as text. */
public interface Functor {

	/**
	 * The data that the ReaderWrapper writes out as text.
	 */
	MessageData getData();
}
