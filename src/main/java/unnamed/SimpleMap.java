package unnamed;

/**
 * A map of {@link MapSlot}s, as {@link MapKeySetView} views it;
 * {@link #size} is its size.
 */
public class SimpleMap extends TableMap {
	public int size;

	/** Removes this key; gives its slot, or null. */
	public MapSlot removeKey(Object key) {
		return removeEntry(key);
	}

	void resized() {
		super.resized();
		// Refreshes the public size from count after every resize of the table.
		size = count;
	}
}
