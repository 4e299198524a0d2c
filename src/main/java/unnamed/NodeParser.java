package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads the next JSON value of a reader as a tree.
 */
public final class NodeParser {
	private static final TreeValueCodec CODEC = new TreeValueCodec();

	private NodeParser() {
	}

	/** The next value; {@link NullValueNode#INSTANCE} for an empty document. */
	public static Node4 parse(JsonReader reader) throws Labels {
		boolean empty = true;
		try {
			reader.peek();
			empty = false;
			return CODEC.readFrom(reader);
		} catch (EOFException e) {
			if (empty) {
				return NullValueNode.INSTANCE;
			}
			throw new Labels(e.getMessage(), e);
		} catch (IOException | NumberFormatException e) {
			throw new Labels(e.getMessage(), e);
		}
	}
}
