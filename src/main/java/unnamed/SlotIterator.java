package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the non-empty slots of a {@code Track}.
 */
public class SlotIterator implements Iterator<CellPosition> {
    public int nextIndex;
    public int lastIndex;

    public final Track slots;

    public SlotIterator(Track slots) {
        this.slots = slots;
        lastIndex = -1;
        nextIndex = -1;

        skipEmptySlots();
    }

    public boolean hasNext() {
        return nextIndex < Track.slotsOf(slots).length;
    }

    public CellPosition next() {
        if (!hasNext()) {
            throw new NoSuchElementException(ModelEvent.toStringValue(""));
        }

        // Last is next
        Slot slot = Track.slotsOf(slots)[nextIndex];
        lastIndex = nextIndex;

        // Find new next
        skipEmptySlots();

        return slot;
    }

    private void skipEmptySlots() {
        int index = nextIndex;
        while (++index < Track.slotsOf(slots).length && Track.slotsOf(slots)[index] == null) {
        }

        nextIndex = index;
    }

    /**
     * Clears the slot of the element last returned by {@link #next()}.
     *
     * @throws IllegalStateException if {@link #next()} was not called yet
     */
    public void remove() {
        if (lastIndex == -1) {
            throw new IllegalStateException(ImageSegment.unscramble(""));
        }

        Track.slotsOf(slots)[lastIndex] = null;
    }
}
