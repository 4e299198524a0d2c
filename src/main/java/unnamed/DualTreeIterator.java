package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the nodes of a {@link DualTreeMap} in the order of its key or of its
 * value; the base of the views' iterators.
 */
public abstract class DualTreeIterator implements Iterator {
	private final DualTreeMap map;
	private final Iterator<DualTreeNode> nodes;
	private DualTreeNode last;
	private int expectedModCount;

	protected DualTreeIterator(DualTreeMap map, int order) {
		this.map = map;
		// nodes() copies the index, so the walk runs over a snapshot; modCount catches changes.
		nodes = map.nodes(order).iterator();
		expectedModCount = map.modCount;
	}

	protected abstract Object value(DualTreeNode node);

	public boolean hasNext() {
		return nodes.hasNext();
	}

	public Object next() {
		// Fails fast if the map changed other than through this iterator's remove.
		if (map.modCount != expectedModCount) {
			throw new ConcurrentModificationException();
		}
		if (!nodes.hasNext()) {
			throw new NoSuchElementException();
		}
		last = nodes.next();
		return value(last);
	}

	public void remove() {
		if (last == null) {
			throw new IllegalStateException();
		}
		map.delete(last);
		// Taking the map's new count keeps this iterator's own removal from tripping next().
		expectedModCount = map.modCount;
		// Cleared so remove cannot run twice for one next.
		last = null;
	}
}
