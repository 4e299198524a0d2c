/*
 * Holds a numbered slot with an ordered list of child Material entries, an optional parent,
 * optional NodeInfo and optional stack map, and turns them into serialized output. collectEntries
 * rebuilds the derived children from info and stack map, sorts all children, and returns this
 * context followed by geometries of non-deferred children, stack-map items and an info geometry,
 * registering the block and info geometry with the broadcaster. writeTo emits the child count,
 * each child, then the parent's slot.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ExecutionContext extends Geometry implements ImageConstants {
    private ExecutionContext parent = null;
    private final ArrayList children = new ArrayList();
    private TileBase stackMap = null;
    public final int slot;
    private NodeInfo info = null;

    public void writeTo(ChunkWriter2 writer) throws IOException, WrappedException {
        // The count goes first so a reader knows how many child records follow.
        int count = this.children.size();
        writer.writeInt(count);

        for(int i = 0; i < count; ++i) {
            Material child = (Material)this.children.get(i);
            child.writeTo(writer);
        }

        int parentSlot = 0;
        if (this.parent != null) {
            parentSlot = this.parent.getSlot();
        }

        // a missing parent slot is written as zero
        if (parentSlot == -1) {
            writer.writeInt(0);
        } else {
            writer.writeInt(parentSlot);
        }
    }

    public void addChild(Material child) {
        this.children.add(child);
    }

    public void setInfo(NodeInfo info) {
        this.info = info;
    }

    public String describe() {
        // Looks up the opcode registered for this slot so its mnemonic appears in the text.
        Opcode opcode = OpcodeTable.findByCode(this.slot);
        return MessageBuilder2.decode("") + opcode.mnemonic + ContextStrings.decode("") + this.slot
                + MessageBuilder2.decode("");
    }

    public ExecutionContext(int slot) {
        this.stackMap = null;
        this.slot = slot;
    }

    public NodeInfo getInfo() {
        return this.info;
    }

    public Material findChild(int tag) {
        // Linear scan returning the first child with the tag; later children with the same tag are
        // not reached.
        for(int i = 0; i < this.children.size(); ++i) {
            Material child = (Material)this.children.get(i);
            if (child.tag == tag) {
                return child;
            }
        }

        return null;
    }

    /**
     * collectEntries calls this after adding derived children, so output order follows the
     * comparator, not insertion order.
     */
    public void sortChildren() {
        Comparator comparator = new ChildComparator(this);
        Collections.sort(this.children, comparator);
    }

    public int estimateSize() {
        // Assumes 6 bytes plus 12 per child: three children give 6 + 36 = 42.
        return 6 + 12 * this.children.size();
    }

    public List collectEntries(MessageBroadcaster broadcaster) throws WrappedException {
        // Removing first makes repeated calls replace the header and value children instead of
        // stacking copies; removeChildOf drops only the first match per segment.
        this.removeChildOf(headerSegment);
        this.removeChildOf(valueSegment);
        Material header = null;
        if (null != this.info) {
            header = new Material(headerSegment, Serializer, 1, AbstractCodec.getInstance());
            this.addChild(header);
            // The info value is wrapped in a one-element int array, matching the count of 1 given
            // to the value child.
            byte[] valueBytes = Serializer.serialize((Object) new int[]{this.info.value}, broadcaster.index);
            Material value = new Material(valueSegment, Serializer, 1, valueBytes);
            this.addChild(value);
        }

        // All four stack-map segments are cleared although only one pair is re-added, so switching
        // between long and short form leaves no pair from the earlier form.
        this.removeChildOf(primarySizeSegment);
        this.removeChildOf(primaryDataSegment);
        this.removeChildOf(secondarySizeSegment);
        this.removeChildOf(secondaryDataSegment);
        OutputBlock block = null;
        if (null != this.stackMap) {
            boolean longForm = this.stackMap.usesLongForm();
            Segment sizeSegment;
            Segment dataSegment;
            if (longForm) {
                sizeSegment = primarySizeSegment;
                dataSegment = primaryDataSegment;
            } else {
                sizeSegment = secondarySizeSegment;
                dataSegment = secondaryDataSegment;
            }

            ByteBackedValue[] values = this.stackMap.getValues();
            int[] sizes = null;
            int[] slots = null;
            sizes = new int[values.length];
            slots = new int[values.length];

            // Each slot entry takes the size of the stack-map value at the same index.
            for(int i = 0; i < values.length; ++i) {
                slots[i] = values[i].size;
            }

            Material sizeChild = new Material(sizeSegment, Serializer, sizes.length, Serializer.serialize((Object) sizes, broadcaster.index));
            this.addChild(sizeChild);
            byte[] slotBytes = Serializer.serialize((Object) slots, broadcaster.index);
            Material dataChild = new Material(dataSegment, Serializer, slots.length, slotBytes);
            this.addChild(dataChild);
            block = new OutputBlock(values, sizes, sizeChild);
        }

        ArrayList entries = new ArrayList();
        entries.add(this);
        // Sorting happens after the derived children are added so they take their comparator
        // position too.
        this.sortChildren();

        for(int i = 0; i < this.children.size(); ++i) {
            Material child = (Material)this.children.get(i);
            // Deferred children stay in the list and in writeTo output but yield no geometry here.
            if (!child.isDeferred()) {
                Geometry geometry = child.toGeometry();
                entries.add(geometry);
            }
        }

        if (null != block) {
            for(int i = 0; i < block.items.length; ++i) {
                entries.add(block.items[i]);
            }

            broadcaster.addMessage(block);
        }

        if (null != this.info) {
            InfoGeometry infoGeometry = new InfoGeometry(ContextStrings.decode(""), this.info.payload);
            entries.add(infoGeometry);
            // header is non-null here because it was created under the same info check above, and
            // the pending entry ties the info geometry to it.
            broadcaster.addPending(infoGeometry, header);
        }

        return entries;
    }

    public TileBase getStackMap() {
        return this.stackMap;
    }

    public void removeChildFor(Segment segment) {
        this.removeChildrenBySlot(segment.id);
    }

    public String name() {
        return IfdDirectory.describeValue(this.slot);
    }

    public void setParent(ExecutionContext parent) {
        this.parent = parent;
    }

    public void removeChildrenBySlot(int tag) {
        ArrayList matches = new ArrayList();

        for(int i = 0; i < this.children.size(); ++i) {
            Material child = (Material)this.children.get(i);
            if (child.tag == tag) {
                matches.add(child);
            }
        }

        // removeAll drops every child equal to any match, unlike removeChildOf, which removes a
        // single child.
        this.children.removeAll(matches);
    }

    public ArrayList copyChildren() {
        // Shallow copy: the list is independent, but the Material objects are shared.
        return new ArrayList(this.children);
    }

    private void removeChildOf(Segment segment) {
        Material child = this.findChildFor(segment);
        if (null != child) {
            this.children.remove(child);
        }

    }

    public Material findChildFor(Segment segment) {
        return this.findChild(segment.id);
    }

    public void setStackMap(TileBase stackMap) {
        this.stackMap = stackMap;
    }
}
