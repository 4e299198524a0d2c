package unnamed;

import java.io.IOException;

/** Writes message data as text to the writer of a context. */
public class MessageSerializer {

	public void serialize(final SerializerContext context, final MessageData data) throws IOException {
		// Writes the text as is, with no separator or line end, and does not flush.
		context.getWriter().write(data.toText());
	}
}
