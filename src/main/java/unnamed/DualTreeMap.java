package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A two-way sorted map: each node is found by its key or by its value,
 * as {@link MapValueCollection} and {@link EntrySetView} view it.
 */
public class DualTreeMap {
	public static final int KEY = 0;
	public static final int VALUE = 1;
	/** The order in which the values are walked. */
	public static final int VALUES = VALUE;

	/**
	 * One TreeMap per order, KEY by key and VALUE by value; both must hold the same nodes.
	 */
	private final List<TreeMap<Comparable, DualTreeNode>> index = List.of(new TreeMap<>(), new TreeMap<>());
	public int modCount;

	public int size() {
		return index.get(KEY).size();
	}

	public void clear() {
		index.get(KEY).clear();
		index.get(VALUE).clear();
		modCount++;
	}

	public DualTreeNode lookup(Comparable data, int which) {
		// Null is never looked up, as TreeMap.get(null) throws under natural ordering.
		return data == null ? null : index.get(which).get(data);
	}

	public boolean containsValue(Object value) {
		// A value that is not Comparable cannot be in the index, so it gives false.
		return value instanceof Comparable && lookup((Comparable) value, VALUE) != null;
	}

	public void delete(DualTreeNode node) {
		index.get(KEY).remove(node.getData(KEY));
		index.get(VALUE).remove(node.getData(VALUE));
		// Counts the change so open iterators fail on their next step.
		modCount++;
	}

	/** Removes the node holding this value; gives its key, or null. */
	public Object removeValue(Object value) {
		DualTreeNode node = value instanceof Comparable ? lookup((Comparable) value, VALUE) : null;
		if (node == null) {
			return null;
		}
		delete(node);
		return node.getKey();
	}

	/** The nodes in the order of the key or of the value. */
	List<DualTreeNode> nodes(int which) {
		// A copy, so deletes made during a walk leave the walk's list as it was.
		return new ArrayList<>(index.get(which).values());
	}
}
