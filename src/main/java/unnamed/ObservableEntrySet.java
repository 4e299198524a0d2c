package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The entries of an {@link ObservableMap}; removing one removes it from the map, which tells the listeners.
 */
final class ObservableEntrySet<K, V> extends AbstractSet<Map.Entry<K, V>> {
	private final ObservableMap<K, V> map;

	/**
	 * The second argument is not used.
	 */
	ObservableEntrySet(ObservableMap<K, V> map, Object unused) {
		this.map = map;
	}

	/**
	 * Unchecked cast of the delegate map, whose entries are taken to be of K and V.
	 */
	@SuppressWarnings("unchecked")
	public Iterator<Map.Entry<K, V>> iterator() {
		// walks a copy, so that removing through the map does not disturb it
		final Iterator<Map.Entry<K, V>> it = new ArrayList<Map.Entry<K, V>>(
				((Map<K, V>) ObservableMap.getDelegate(map)).entrySet()).iterator();
		return new Iterator<Map.Entry<K, V>>() {
			private Map.Entry<K, V> last;

			public boolean hasNext() {
				return it.hasNext();
			}

			public Map.Entry<K, V> next() {
				last = it.next();
				return last;
			}

			public void remove() {
				// remove before next, or twice after one next, throws as Iterator requires.
				if (last == null) {
					throw new IllegalStateException();
				}
				// Goes through the map so its listeners hear of the removal; the copy being walked
				// is unchanged.
				map.remove(last.getKey());
				last = null;
			}
		};
	}

	public int size() {
		// Both size and clear go through the map, as remove does.
		return map.size();
	}

	public void clear() {
		map.clear();
	}
}
