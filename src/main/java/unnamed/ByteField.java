package unnamed;

/**
 * A one-byte value at a fixed offset of a byte buffer.
 */
public class ByteField {

    private final int offset;
    private byte value;

    /**
     * A negative offset fails at once, before any buffer is touched.
     */
    public ByteField(int offset) {
        if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException(offset);
        }
        this.offset = offset;
    }

    /** Reads the value from the buffer. */
    public ByteField(int offset, byte[] data) {
        this(offset);
        value = data[offset];
    }

    public byte getValue() {
        return value;
    }

    /**
     * Updates the kept value and the buffer byte together, so getValue matches the buffer.
     */
    public void setValue(byte value, byte[] data) {
        this.value = value;
        data[offset] = value;
    }
}
