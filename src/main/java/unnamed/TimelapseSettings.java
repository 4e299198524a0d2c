/*
 * A record with type code 0x1041 that holds a short mode and four ints. The reader constructor and
 * write() use the same field order, and getDataSize gives the byte count of that layout. toString
 * lays out each field on its own line.
 */
package unnamed;

public final class TimelapseSettings extends unnamed.Record {
    public static final short CLASS_ID = 0x1041;
    public static final short VERSION = 1;
    public static final short NULL_TYPE = 0;

    private short mode;
    private int frameIndex;
    private int timeOffset;
    private int count;
    private int interval;

    /**
     * Reads mode, frameIndex, timeOffset, count and interval in that order, which must match
     * write() or the fields would shift on a round trip.
     */
    public TimelapseSettings(unnamed.Reader2 reader) {
        mode = reader.readShort();
        frameIndex = reader.readInt();
        timeOffset = reader.readInt();
        count = reader.readInt();
        interval = reader.readInt();
    }

    @Override
    public short getTypeCode() {
        return CLASS_ID;
    }

    @Override
    public int getDataSize() {
        // 2 + 4*4 = 18 bytes: one short and four ints, which must equal what write() emits.
        return 2 + // mode
                4 + // frame_index
                4 + // time_offset
                4 + // count
                4; // interval
    }

    @Override
    public void write(unnamed.Writer2 writer) {
        writer.writeShort(this.mode);
        writer.writeInt(this.frameIndex);
        writer.writeInt(this.timeOffset);
        writer.writeInt(this.count);
        writer.writeInt(this.interval);
    }

    /**
     * Leaves all five fields at 0; clone() starts from this and then copies each field.
     */
    public TimelapseSettings() {
    }

    @Override
    public Object clone() {
        // Every field is a primitive, so the copy shares no state with the original.
        TimelapseSettings copy = new TimelapseSettings();
        copy.mode = mode;
        copy.frameIndex = frameIndex;
        copy.timeOffset = timeOffset;
        copy.count = count;
        copy.interval = interval;
        return copy;
    }

    public short getMode() {
        return mode;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public int getCount() {
        return count;
    }

    public int getInterval() {
        return interval;
    }

    public void setMode(short mode) {
        this.mode = mode;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setTimeOffset(int timeoffset) {
        this.timeOffset = timeoffset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public String toString() {
        // For each field it appends a label, the Formatter.format form, the raw value and a
        // closing string, then a system property value between lines; all of the fixed text comes
        // from the decoder classes.
        StringBuffer ret = new StringBuffer();
        ret.append(CharDecoder.decode(""));
        ret.append(MessageFormatter.decode("")).append(CharDecoder.decode("")).append(Formatter.format(getMode())).append(MessageFormatter.decode("")).append(getMode()).append(CharDecoder.decode(""));
        ret.append(System.getProperty(MessageFormatter.decode("")));
        ret.append(CharDecoder.decode("")).append(MessageFormatter.decode("")).append(Formatter.format(getFrameIndex())).append(CharDecoder.decode("")).append(getFrameIndex()).append(MessageFormatter.decode(""));
        ret.append(System.getProperty(CharDecoder.decode("")));
        ret.append(MessageFormatter.decode("")).append(CharDecoder.decode("")).append(Formatter.format(getTimeOffset())).append(MessageFormatter.decode("")).append(getTimeOffset()).append(CharDecoder.decode(""));
        ret.append(System.getProperty(MessageFormatter.decode("")));
        ret.append(CharDecoder.decode("")).append(MessageFormatter.decode("")).append(Formatter.format(getCount())).append(CharDecoder.decode("")).append(getCount()).append(MessageFormatter.decode(""));
        ret.append(System.getProperty(CharDecoder.decode("")));
        ret.append(MessageFormatter.decode("")).append(CharDecoder.decode("")).append(Formatter.format(getInterval())).append(MessageFormatter.decode("")).append(getInterval()).append(CharDecoder.decode(""));
        ret.append(System.getProperty(MessageFormatter.decode("")));
        ret.append(CharDecoder.decode(""));

        return ret.toString();
    }
}
