package unnamed;

/**
 * Walks the values of a {@link MapValueCollection}.
 */
public class MapValueIterator extends DualTreeIterator {
	public MapValueIterator(MapValueCollection values, int order) {
		super(values.map, order);
	}

	/**
	 * Yields each node's value. The order argument is passed to the superclass as it is.
	 */
	protected Object value(DualTreeNode node) {
		return node.getValue();
	}
}
