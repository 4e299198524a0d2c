package unnamed;

import java.util.Iterator;

/**
 * Walks the slots of a {@link TableMap} (or a {@link SimpleMap}); subclasses give the part of each slot.
 */
public abstract class BaseIterator implements Iterator {
	private final TableMap map;
	private final Iterator<MapSlot> slots;

	protected BaseIterator(TableMap map) {
		this.map = map;
		slots = map.slots.values().iterator();
	}

	public boolean hasNext() {
		return slots.hasNext();
	}

	protected MapSlot nextEntry() {
		return slots.next();
	}

	public void remove() {
		slots.remove();
		// The slot is removed from the map's slots directly, so the map is told afterwards through
		// resized().
		map.resized();
	}
}
