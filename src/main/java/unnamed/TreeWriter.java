package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * A {@link JsonWriter} that builds a JSON tree; {@link #get()} gives it.
 */
public class TreeWriter extends JsonWriter {
	private final StringWriter text;

	public TreeWriter() {
		this(new StringWriter());
	}

	/**
	 * The same StringWriter goes to the superclass and is kept here, so get() can read what was
	 * written.
	 */
	private TreeWriter(StringWriter text) {
		super(text);
		this.text = text;
	}

	/** The tree of what was written. */
	public Node4 get() throws IOException {
		// Flush first so buffered output reaches the StringWriter before its text is read.
		flush();
		JsonReader reader = new JsonReader(new StringReader(text.toString()));
		reader.setLenient(true);
		return NodeParser.parse(reader);
	}
}
