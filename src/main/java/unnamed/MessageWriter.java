/*
 * Appends each written text to the output of the ReaderMessageBuilder given at construction.
 */
package unnamed;

import java.io.IOException;

/** Writes text into a {@link ReaderMessageBuilder}. */
public class MessageWriter {

	private final ReaderMessageBuilder builder;

	public MessageWriter(final ReaderMessageBuilder builder) {
		this.builder = builder;
	}

	public void write(final String text) throws IOException {
		builder.output.append(text);
	}
}
