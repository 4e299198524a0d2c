/*
 * Keeps each distinct item once, in first-added order, with a map from item to its list position
 * for constant-time lookups by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Items in the order they were added, each once, found by index or by value. */
public class Pool<T> implements Iterable<T> {

	private final List<T> items = new ArrayList<>();
	private final Map<T, Integer> indexes = new HashMap<>();

	public void add(T item) {
		// A duplicate is ignored, so an item keeps its first index; e.g. adding a, b, a gives a=0,
		// b=1.
		if (!indexes.containsKey(item)) {
			indexes.put(item, items.size());
			items.add(item);
		}
	}

	public int indexOf(T item) {
		Integer index = indexes.get(item);
		// Absent items give -1.
		return index == null ? -1 : index;
	}

	public T get(int index) {
		return items.get(index);
	}

	public T getElement(int index) {
		return get(index);
	}

	public int size() {
		return items.size();
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}
}
