package unnamed;

/**
 * Walks the entries of an {@link EntrySetView}.
 */
public class EntrySetIterator extends DualTreeIterator {
	public EntrySetIterator(EntrySetView view, int order) {
		super(view.map, order);
	}

	protected Object value(DualTreeNode node) {
		// The node itself is handed out as the entry.
		return node;
	}
}
