package unnamed;

/**
 * A record holding a run of the ranges of a {@link SegmentList2}: their count, then each range.
 */
public final class KeyframeSegment extends Record {
    /** The record's type code. */
    public static final short MAGIC = (short) 0x00E5;

    private final Keyframe[] items;
    private final int start;
    private final int count;

    public KeyframeSegment(Keyframe[] items, int start, int count) {
        // The array is shared, not copied; the segment covers indexes start to start + count - 1.
        this.items = items;
        this.start = start;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Keyframe getItem(int index) {
        // The index counts from start, not from the front of the array.
        return items[start + index];
    }

    public short getTypeCode() {
        return MAGIC;
    }

    protected int getDataSize() {
        // This must match what write puts out: two bytes of count, then 8 bytes for each range.
        return KeyframeList.slotSpan(count);
    }

    public void write(Writer2 out) {
        // The count is written as 16 bits.
        out.writeShort(count);
        for (int i = 0; i < count; i++) {
            items[start + i].writeTo(out);
        }
    }
}
