package unnamed;

/**
 * A two-byte little-endian value at a fixed offset of a byte buffer.
 */
public class ShortField {

    private final int offset;
    private short value;

    public ShortField(int offset) {
        // Only a negative offset is checked; an offset within one byte of the buffer's end fails
        // on read or write.
        if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException(offset);
        }
        this.offset = offset;
    }

    /** Reads the value from the buffer. */
    public ShortField(int offset, byte[] data) {
        this(offset);
        // Low byte first: the bytes 0x34, 0x12 give 0x1234.
        value = (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    /** Writes the value into the buffer. */
    public ShortField(int offset, short value, byte[] data) {
        this(offset);
        setValue(value, data);
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value, byte[] data) {
        this.value = value;
        ByteCodec.writeShort(data, offset, value);
    }
}
