package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of {@link MapSlot}s in the order they came in, as {@link MapKeySet}
 * and {@link EntryMap} view it; {@link #count} is its size.
 */
public class TableMap {
	final Map<Object, MapSlot> slots = new LinkedHashMap<>();
	/**
	 * Kept equal to slots.size() by resized(); code that changes slots must call it.
	 */
	public int count;

	public boolean containsKey(Object key) {
		return slots.containsKey(key);
	}

	/** Removes the slot of this key; gives it, or null. */
	public MapSlot removeEntry(Object key) {
		MapSlot slot = slots.remove(key);
		// Recounted even when the key was absent.
		resized();
		return slot;
	}

	public void clear() {
		slots.clear();
		resized();
	}

	void resized() {
		count = slots.size();
	}
}
