/*
 * Writes raw bytes and little-endian shorts, ints, longs and doubles into a fixed window of a
 * caller-supplied array, moving a position cursor forward and throwing once a write would pass the
 * window's end. getStream hands the next limit bytes to a separate writer over the same array and
 * moves this writer past them, so the two never write to the same bytes.
 */
package unnamed;

/**
 * Writes little-endian values into a region of a byte array.
 */
public final class ByteArrayWriter implements Writer2, StreamSelector {
    private final byte[] buffer;
    private int position;
    private final int limit;

    public ByteArrayWriter(byte[] buffer, int initialOffset) {
        this(buffer, initialOffset, buffer.length - initialOffset);
    }

    /**
     * limit is a byte count from initialOffset, turned into an absolute end index: offset 4 and
     * limit 8 on a 16-byte array give end 12, while offset 4 and limit 16 fail because 20 exceeds
     * 16.
     */
    public ByteArrayWriter(byte[] buffer, int initialOffset, int limit) {
        if ((initialOffset < 0) || (initialOffset > buffer.length)) {
            throw new IllegalArgumentException(MessageText.decode(
                                                   "") + initialOffset + MessageText.decode(
                                                   "") + buffer.length +
                                               MessageText.decode(""));
        }

        this.buffer = buffer;
        this.position = initialOffset;
        this.limit = initialOffset + limit;

        // A negative limit puts the end before the offset and is rejected; an offset-plus-limit
        // sum that overflows int wraps negative and is caught by the same test.
        if ((this.limit < initialOffset) || (this.limit > buffer.length)) {
            throw new IllegalArgumentException(MessageText.decode(
                                                   "") + this.limit + MessageText.decode(
                                                   "") + this.position + MessageText.decode(
                                                   "") + buffer.length +
                                               MessageText.decode(""));
        }
    }

    public void writeInt(int v) {
        ensureCapacity(4);
        int pos = position;
        // Lowest byte first, so 0x11223344 is stored as 44 33 22 11.
        buffer[pos++] = (byte) ((v >>> 0) & 0xFF);
        buffer[pos++] = (byte) ((v >>>  8) & 0xFF);
        buffer[pos++] = (byte) ((v >>> 16) & 0xFF);
        buffer[pos++] = (byte) ((v >>> 24) & 0xFF);
        position = pos;
    }

    public int getPosition() {
        return position;
    }

    public Writer2 getStream(int limit) {
        ensureCapacity(limit);
        // The child writer shares the buffer, and its writes don't move this writer's position,
        // which has already skipped the reserved bytes.
        Writer2 out = new ByteArrayWriter(buffer, position, limit);
        position += limit;
        return out;
    }

    public void write(byte[] data, int offset, int length) {
        ensureCapacity(length);
        System.arraycopy(data, offset, buffer, position, length);
        position += length;
    }

    public void writeDouble(double v) {
        writeLong(Double.doubleToLongBits(v));
    }

    public void writeByte(int v) {
        ensureCapacity(1);
        buffer[position++] = (byte) v;
    }

    public void writeLong(long v) {
        // Low 32 bits first, then high 32 bits, which keeps all 8 bytes little-endian.
        writeInt((int) (v >> 0));
        writeInt((int) (v >> 32));
    }

    public void write(byte[] data) {
        int len = data.length;
        ensureCapacity(len);
        System.arraycopy(data, 0, buffer, position, len);
        position += len;
    }

    public void writeShort(int v) {
        ensureCapacity(2);
        int pos = position;
        buffer[pos++] = (byte) ((v >>> 0) & 0xFF);
        buffer[pos++] = (byte) ((v >>> 8) & 0xFF);
        position = pos;
    }

    private void ensureCapacity(int requiredSize) {
        // Checked before any byte is written, so a rejected write leaves both buffer and position
        // unchanged.
        if (requiredSize > (limit - position)) {
            throw new RuntimeException(MessageText.decode(""));
        }
    }
}
