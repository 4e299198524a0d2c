/*
 * Keeps a lazily filled list of SlotView objects parallel to an ItemSource's items, with null
 * marking a slot not yet created. initSlots must run first to size the list to the source's item
 * count. ensureSlot creates a view on demand, and the clearing and range helpers dispose views
 * before dropping them. clear disposes every view and sets the list to null, so initSlots is
 * needed again before further use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SlotList
{
    public final ItemSource source;
    private final SlotOwner owner;
    private List<SlotView> slots;

    public SlotList(ItemSource src, SlotOwner owner)
    {
        this.source = src;
        this.owner = owner;
    }

    public void initSlots() {
        int size = ItemSource.itemsOf(this.source).size();
        this.slots = new ArrayList(size);
        for (int i = 0; i < size; i++)
            this.slots.add(null);
    }

    public void ensureSlot(int index)
    {
        // An index outside the range initSlots created throws IndexOutOfBoundsException from
        // ArrayList.
        if (this.slots.get(index) == null) {
            SlotView slot = new SlotView(this, this.source.itemAt(index));
            this.slots.set(index, slot);
        }
    }

    private void insertNulls(int index, int count)
    {
        // Inserting repeatedly at the same index puts count nulls ahead of the element that was at
        // index.
        for (int i = 0; i < count; i++)
            this.slots.add(index, null);
    }

    public static void removeRangeOf(SlotList list, int begin, int count)
    {
        list.removeRange(begin, count);
    }

    /**
     * Leaves the list unchanged; the slot's index, or -1 if the slot is absent, goes to the
     * source's releaseItem with the owner's current context.
     */
    public void removeSlot(SlotView slot) {
        int index = this.slots.indexOf(slot);
        this.source.releaseItem(index, this.owner.currentContext());
    }

    private void clearSlot(int index)
    {
        SlotView slot = (SlotView)this.slots.get(index);
        if (slot != null) slot.dispose();
        // The slot is reset to null, so a later ensureSlot creates a fresh view.
        this.slots.set(index, null);
    }

    public void clear() {
        Iterator i = this.slots.iterator();
        while (i.hasNext()) {
            SlotView slot = (SlotView)i.next();
            if (slot != null) slot.dispose();
        }
        this.slots = null;
    }

    public static void clearSlotOf(SlotList list, int index) {
        list.clearSlot(index);
    }

    public static SlotOwner getOwner(SlotList list) { return list.owner; }

    private void removeRange(int begin, int count)
    {
        // Removes at the same begin index count times, because each removal shifts the later slots
        // down.
        while (count-- > 0) {
            SlotView slot = (SlotView)this.slots.remove(begin);
            if (slot != null) slot.dispose();
        }
    }

    public static void insertNullsOf(SlotList list, int index, int count)
    {
        list.insertNulls(index, count);
    }
}
