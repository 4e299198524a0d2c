package unnamed;

import java.util.Map;

/**
 * A node of a {@link DualTreeMap}: its key and its value.
 */
public class DualTreeNode implements Map.Entry {
	private final Comparable[] data;

	public DualTreeNode(Comparable key, Comparable value) {
		// Index 0 is the key and 1 the value, matching DualTreeMap.KEY and VALUE.
		data = new Comparable[] { key, value };
	}

	public Comparable getData(int which) {
		return data[which];
	}

	public Object getKey() {
		return data[DualTreeMap.KEY];
	}

	public Object getValue() {
		return data[DualTreeMap.VALUE];
	}

	public Object setValue(Object value) {
		// Refused: a changed value would leave the map's VALUE index out of date.
		throw new UnsupportedOperationException();
	}
}
