package unnamed;

/** Message data that a {@link MessageSerializer} writes out as text. */
public interface MessageData {

	/** @return the text of the data */
	String toText();
}
