package unnamed;

import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trees of expression texts: a text is parsed once, and its tree kept for the next use. A text
 * that holds one expression gives the tree inside it, else the tree of the whole text.
 */
public final class TreeLookup {

	/**
	 * A concurrent map, so finds may run on several threads. Entries are never removed.
	 */
	private static final Map<String, Tree> TREES = new ConcurrentHashMap<String, Tree>();

	private TreeLookup() {
	}

	public static Tree find(String text) throws StoreException {
		Tree tree = TREES.get(text);
		// Two threads may parse the same text at once; the later put replaces the earlier one.
		if (tree == null) {
			RootNode root;
			try {
				root = new Parser(new StringReader(text)).parseRoot();
			} catch (ParseException2 e) {
				// A parse error comes out as StoreException, keeping its cause, and nothing is
				// cached for that text.
				throw new StoreException(e.getMessage(), e);
			}
			// With a single child, the tree is that child rather than the root around it.
			tree = root.getSize() == 1 ? root.withLimit(0) : root;
			// An if or while that stands alone is cached as its child at index 0.
			if (tree instanceof IfNode || tree instanceof WhileNode) {
				tree = tree.withLimit(0);
			}
			TREES.put(text, tree);
		}
		return tree;
	}
}
