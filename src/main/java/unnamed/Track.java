/*
 * Keeps Slot objects in an array indexed by each slot's index, growing on demand, while a Cursor3
 * records the occupied bounds (start, and end one past the highest slot), a raw size value and
 * flags. Slots are also registered in the timeline's store under this track's position, so
 * createSlot and removeSlot keep array, cursor bounds and store in step. Tracks compare and test
 * equal by position alone.
 */
package unnamed;

import java.util.Iterator;

public final class Track implements TrackSequence {
    /**
     * Checked against the SheetLimits max by setPosition and mirrored into the cursor.
     */
    private int position;
    public static final int CAPACITY = 5;
    private Source context;
    private Timeline timeline;
    /**
     * Entry i holds the slot whose getIndex is i, or null; length starts at CAPACITY and only
     * grows until clearSlots resets it.
     */
    private Slot[] slots;
    private Cursor3 cursor;

    public float getLevel() {
        // Raw value over 20, e.g. 300 gives 15.0; see getMaxIndex for the sentinel.
        return this.getMaxIndex() / 20.0f;
    }

    private Slot slotAt(final int n) {
        if (n >= 0 && n < this.slots.length) {
            return this.slots[n];
        }
        return null;
    }

    public Slot createSlot(final int n, final int n2) {
        short n3 = (short) n;
        // Inputs above 32767 are mirrored down so they fit a short, e.g. 40000 becomes 25535.
        if (n > 32767) {
            n3 = (short) (65535 - n);
        }
        final Slot slot = new Slot(this.context, this.timeline, this.getPosition(), n3, n2);
        this.placeSlot(slot);
        this.timeline.getStore().put(this.getPosition(), slot.getCounter());
        return slot;
    }

    public Slot getSlotOfType(final int n, final UniqueId uniqueId) {
        final Slot slotAt = this.slotAt(n);
        // Policies are compared by identity; TYPE_ANY returns the entry as is, possibly null.
        if (uniqueId == TrackSequence.TYPE_ANY) {
            return slotAt;
        }
        if (uniqueId == TrackSequence.TYPE_FIND) {
            if (slotAt == null) {
                return slotAt;
            }
            // Under TYPE_FIND a kind-3 slot counts as absent.
            if (slotAt.getKind() == 3) {
                return null;
            }
            return slotAt;
        }
        else {
            if (uniqueId == TrackSequence.TYPE_CREATE) {
                if (slotAt == null) {
                    // TYPE_CREATE fills a gap with a new kind-3 slot, which createSlot also
                    // registers in the store.
                    return this.createSlot(n, 3);
                }
                return slotAt;
            }
            else {
                throw new IllegalArgumentException(com.drew.imaging.raf.NUL.H("") + uniqueId + StringDecoder.decode("") + uniqueId.instanceId + com.drew.imaging.raf.NUL.H(""));
            }
        }
    }

    public Slot findSlot(final int n) {
        return this.getSlotOfType(n, this.context.getDefaultType());
    }

    private void removeSlot(final Slot slot, final boolean b) {
        final int index = slot.getIndex();
        // The slot must sit at its own index in this array; anything else is rejected before any
        // state changes.
        if (index < 0) {
            throw new RuntimeException(com.drew.imaging.raf.NUL.H(""));
        }
        if (index >= this.slots.length || slot != this.slots[index]) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        if (slot.isLinked()) {
            slot.unlink();
        }
        // Cleared before the bound scans below so those scans skip this slot.
        this.slots[index] = null;
        // moveSlot passes false to keep the store entry, since the slot stays in this track.
        if (b) {
            final Counter counter = slot.getCounter();
            this.timeline.getStore().remove(this.getPosition(), counter);
        }
        // Removing the highest slot pulls end back to just past the highest remaining one;
        // removing the lowest pushes start to the next occupied index, or 0 when none remains.
        if (slot.getIndex() + 1 == this.cursor.getEnd()) {
            this.cursor.setEnd(this.previousFreeBefore(this.cursor.getEnd()));
        }
        if (slot.getIndex() == this.cursor.getStart()) {
            this.cursor.setStart(this.nextFreeAfter(this.cursor.getStart()));
        }
    }

    public void setPosition(final int position) {
        final int max = SheetLimits.INSTANCE.getMax();
        // Accepts 0 through max inclusive; out-of-range input throws before any field changes.
        if (position < 0 || position > max) {
            throw new IllegalArgumentException(com.drew.imaging.raf.NUL.H("") + position + StringDecoder.decode("") + max + com.drew.imaging.raf.NUL.H(""));
        }
        this.position = position;
        if (this.cursor != null) {
            this.cursor.setPosition(position);
        }
    }

    public Iterator iterator() {
        return this.slotIterator();
    }

    public CellReference currentView() {
        if (!this.hasCurrent()) {
            return null;
        }
        final short activeIndex = this.cursor.getActiveIndex();
        return new CellReference(activeIndex, this.context.getStore().getViewInfo(activeIndex), this.context);
    }

    public Timeline getTimeline() {
        return this.timeline;
    }

    public Slot getSlotByShort(final short n) {
        // Masking reads the short as unsigned, so (short) -1 looks up index 65535, not -1.
        return this.findSlot(n & 0xFFFF);
    }

    private int nextFreeAfter(final int n) {
        // Scans up from n + 1 for an occupied index; e.g. slots [null, A, null, B] with n = 1 give
        // 3, and no later slot gives 0.
        int i = n + 1;
        Slot slotAt = this.slotAt(i);
        while (slotAt == null) {
            if (i >= this.slots.length) {
                return 0;
            }
            ++i;
            slotAt = this.slotAt(i);
        }
        return i;
    }

    public boolean isReadOnly() {
        return this.cursor.isReadOnly();
    }

    public short getMaxIndex() {
        short n = this.cursor.getRawValue();
        // A set high bit, as in the -32513 written by setIndex(-1) and setLevel(-1), falls back to
        // the store's default; otherwise that bit is masked off.
        if ((n & 0x8000) != 0x0) {
            n = this.timeline.getStore().getDefaultValue();
        }
        else {
            n &= 0x7FFF;
        }
        return n;
    }

    public int getCount() {
        return this.cursor.getCount();
    }

    private int previousFreeBefore(final int n) {
        // Returns one past the nearest occupied index below n, the new exclusive end; e.g. with
        // only index 0 occupied, n = 4 gives 1, and no slot at all gives 0.
        int i = n - 1;
        Slot slotAt = this.slotAt(i);
        while (slotAt == null) {
            if (i < 0) {
                return 0;
            }
            --i;
            slotAt = this.slotAt(i);
        }
        return i + 1;
    }

    public static Slot[] slotsOf(final Track track) {
        // Returns the live array, so changes through it bypass the cursor bounds and the store.
        return track.slots;
    }

    public void clearSlots() {
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                // Goes through removeSlot so each store entry is removed and the bounds shrink as
                // slots go.
                this.removeSlot(this.slots[i], true);
            }
        }
        this.slots = new Slot[5];
    }

    public Slot getSlot(final short n) {
        // Always creates a new kind-3 slot, replacing any slot at that index; unlike
        // getSlotByShort, a negative short stays negative.
        return this.getSlotDefault(n);
    }

    public void setFlag(final boolean flag) {
        this.cursor.setFlag(flag);
    }

    public void moveSlot(final Slot slot, final short n) {
        // The target index must be free or beyond the array, which placeSlot then grows.
        if (this.slots.length > n && this.slots[n] != null) {
            throw new IllegalArgumentException(StringDecoder.decode("") + n + com.drew.imaging.raf.NUL.H(""));
        }
        if (!this.slots[slot.getIndex()].equals(slot)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Removed with its store entry kept, re-indexed, then placed again, so the bounds follow
        // the move.
        this.removeSlot(slot, false);
        slot.setIndex(n);
        this.placeSlot(slot);
    }

    public Slot addFromRecord(final Counter counter) {
        final Slot slot = new Slot(this.context, this.timeline, counter);
        this.placeSlot(slot);
        // Besides placeSlot's own bound update, the counter's flag value widens start or end as an
        // index.
        final int flag = counter.getFlag();
        if (this.cursor.isEmpty()) {
            this.cursor.setStart(flag);
            this.cursor.setEnd(flag + 1);
        }
        else if (flag < this.cursor.getStart()) {
            this.cursor.setStart(flag);
        }
        else if (flag > this.cursor.getEnd()) {
            this.cursor.setEnd(flag + 1);
        }
        return slot;
    }

    public int countSlots() {
        int n = 0;
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                ++n;
            }
        }
        return n;
    }

    public Track(final Source context, final Timeline timeline, final Cursor3 cursor) {
        this.slots = new Slot[5];
        this.context = context;
        this.timeline = timeline;
        this.cursor = cursor;
        // Position comes from the cursor and is validated, so an out-of-range cursor makes the
        // constructor throw; reset runs only after that.
        this.setPosition(cursor.getPosition());
        cursor.reset();
    }

    public short getLastIndex() {
        if (this.cursor.isEmpty()) {
            return -1;
        }
        return (short) this.cursor.getStart();
    }

    public int getPosition() {
        return this.position;
    }

    public Iterator<CellPosition> slotIterator() {
        return new SlotIterator(this);
    }

    public Cursor3 getCursor() {
        return this.cursor;
    }

    public int compareTo(final Object o) {
        final Track track = (Track) o;
        if (this.getPosition() == track.getPosition()) {
            return 0;
        }
        if (this.getPosition() < track.getPosition()) {
            return -1;
        }
        if (this.getPosition() > track.getPosition()) {
            return 1;
        }
        return -1;
    }

    public boolean hasCurrent() {
        return this.cursor.isValid();
    }

    private void placeSlot(final Slot slot) {
        final int index = slot.getIndex();
        if (index >= this.slots.length) {
            final Slot[] slots = this.slots;
            int length = this.slots.length * 2;
            // Grows to double the length, or to index + 1 if that is larger; e.g. length 5 and
            // index 12 give 13.
            if (length < index + 1) {
                length = index + 1;
            }
            System.arraycopy(slots, 0, this.slots = new Slot[length], 0, slots.length);
        }
        this.slots[index] = slot;
        // An empty cursor takes this slot as both bounds; otherwise start only drops and end only
        // rises.
        if (this.cursor.isEmpty() || index < this.cursor.getStart()) {
            this.cursor.setStart((int) (short) index);
        }
        if (this.cursor.isEmpty() || index >= this.cursor.getEnd()) {
            this.cursor.setEnd((int) (short) (index + 1));
        }
    }

    public Slot getSlotDefault(final int n) {
        return this.createSlot(n, 3);
    }

    public short getFirstIndex() {
        if (this.cursor.isEmpty()) {
            return -1;
        }
        return (short) this.cursor.getEnd();
    }

    public Slot getSlotAt(final short n, final int n2) {
        return this.createSlot(n, n2);
    }

    public void setIndex(final short n) {
        if (n == -1) {
            this.cursor.setRawValue((short) -32513);
        }
        else {
            this.cursor.setActive(true);
            this.cursor.setRawValue(n);
        }
    }

    public Track(final Source source, final Timeline timeline, final int n) {
        this(source, timeline, new Cursor3(n));
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Track && this.getPosition() == ((Track) o).getPosition();
    }

    public void setView(final CellReference cellReference) {
        this.cursor.setViewBound(true);
        this.cursor.setViewIndex(cellReference.getIndex());
    }

    public void setLevel(final float n) {
        // The level is stored in twentieths as a short: 15.5 becomes 310, which getLevel turns
        // back into 15.5; -1.0 writes the same sentinel as setIndex(-1).
        if (n == -1.0f) {
            this.cursor.setRawValue((short) -32513);
        }
        else {
            this.cursor.setActive(true);
            this.cursor.setRawValue((short) (n * 20.0f));
        }
    }

    public void addSlot(final CellPosition cellPosition) {
        if (cellPosition == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Removes the given slot and its store entry; a CellPosition that is not a Slot fails the
        // cast.
        this.removeSlot((Slot) cellPosition, true);
    }

    /** The row's cells, in column order. */
    public Iterator<Slot> slots() {
        return (Iterator) this.slotIterator();
    }
}
