/*
 * Keeps an ordered list of Keyframe items and serializes it as KeyframeSegment blocks of at most
 * blockSize items. writeTo sends the full blocks first, then one partial block for any remainder.
 * getEncodedLength computes the matching length. readFrom appends items from consecutive
 * KeyframeSegment records until a record of another class appears.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmentList2 extends AbstractSlot
{
    /**
     * Static and shared by all instances. writeTo and getEncodedLength must see the same value for
     * the length to match the output.
     */
    private static int blockSize = 1027;
    private final List items;

    public void removeAt(int index)
    {
        checkIndex(index);
        // Later items shift down by one index.
        this.items.remove(index);
    }

    public Keyframe get(int index)
    {
        checkIndex(index);
        return (Keyframe)this.items.get(index);
    }

    private void appendBlock(KeyframeSegment blk)
    {
        int lim = blk.getCount();
        for (int i = 0; i < lim; i++)
        {
            Keyframe key = blk.getItem(i);
            this.items.add(key);
        }
    }

    @Override
    public int getEncodedLength()
    {
        int numItems = this.items.size();
        // An empty list has length 0, and writeTo writes nothing for it.
        if (numItems < 1)
            return 0;
        // For 2100 items there are 2 full blocks and a remainder of 46, so the size is
        // 4+slotSpan(46) plus 2*(4+slotSpan(1027)).
        int numBlocks = numItems / blockSize;
        int remain = numItems % blockSize;
        int size = remain > 0 ? 4 + KeyframeList.slotSpan(remain) : 0;

        int blkSize = 4 + KeyframeList.slotSpan(blockSize);
        size += numBlocks * blkSize;
        return size;
    }

    private void checkIndex(int index)
    {
        // The valid range is 0 to size-1, so on an empty list every index fails.
        if ((index < 0) || (index >= this.items.size())) {
            throw new IllegalArgumentException(Converter3.toStringValue("") + index + QuadratureRuleCache.decodeString("") + (this.items.size() - 1) + Converter3.toStringValue(""));
        }
    }

    @Override
    public void writeTo(Visitor dest)
    {
        int numItems = this.items.size();
        if (numItems < 1) {
            return;
        }
        int numBlocks = numItems / blockSize;
        int remain = numItems % blockSize;

        // The list goes into one array so each KeyframeSegment is given a begin index and a count
        // within it.
        Keyframe[] masterArray = new Keyframe[numItems];
        this.items.toArray(masterArray);

        for (int i = 0; i < numBlocks; i++) {
            int begin = i * blockSize;
            KeyframeSegment seg = new KeyframeSegment(masterArray, begin, blockSize);
            dest.visit(seg);
        }

        if (remain > 0) {
            int begin = numBlocks * blockSize;
            KeyframeSegment seg = new KeyframeSegment(masterArray, begin, remain);
            dest.visit(seg);
        }
    }

    public void readFrom(SegmentReader src)
    {
        List transfer = this.items;
        // The == class check stops at any other record type, subclasses of KeyframeSegment
        // included. Items are appended after any already held.
        while (src.peekClass() == KeyframeSegment.class) {
            KeyframeSegment itemSeg = (KeyframeSegment)src.next();
            int lim = itemSeg.getCount();
            for (int i = 0; i < lim; i++) {
                Keyframe item = itemSeg.getItem(i);
                transfer.add(item);
            }
        }
    }

    public int size() {
        return this.items.size();
    }

    public void add(int pos, int offset, int len, int key)
    {
        // len is passed before offset to the Keyframe constructor.
        this.items.add(new Keyframe(pos, len, offset, key));
    }

    public void addAll(KeyframeSegment[] segments)
    {
        for (int i = 0; i < segments.length; i++) {
            appendBlock(segments[i]);
        }
    }

    public SegmentList2() {
        this.items = new ArrayList();
    }
}
