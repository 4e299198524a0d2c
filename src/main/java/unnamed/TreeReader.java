package unnamed;

import java.io.StringReader;

/**
 * A {@link JsonReader} over a JSON tree.
 */
public class TreeReader extends JsonReader {
	public TreeReader(Node4 element) {
		// Reads the element's toString text, so the tree is written out and parsed again.
		super(new StringReader(element.toString()));
	}
}
