/*
 * Holds a block of bytes read from a ByteInput, together with a separately supplied declared
 * length. It writes both counts back, followed by the bytes. The constructor reads exactly
 * byteCount bytes, so getLength and the second written count reflect the bytes actually held. The
 * declared length is only stored, written and shown as given.
 */
package unnamed;

public final class ByteArrayEntry extends SizedEntry {

    // written as: declared length, byte count, then the bytes
    private final byte[] data;

    private final int declaredLength;

    /**
     * Constructor
     */
    public ByteArrayEntry(ByteInput is, int declaredLength, int byteCount) {
        this.declaredLength = declaredLength;
        this.data = new byte[byteCount];
        is.readFully(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLength() {
        // Reports the number of bytes held, not declaredLength; the constructor takes the two
        // separately, so they can differ.
        return data.length;
    }

    /**
     * {@inheritDoc}
     * <P>
     * This method return <CODE>this</CODE>.
     */
    @Override
    public Object clone() {
        return this;
    }

    /**
     * Dumps object fields.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(64);
        // The text is built from the class name, declaredLength through Formatter.formatInt, the
        // byte count, and the bytes through Formatter.formatBytes, with decoded separators in
        // between.
        buffer.append(getClass().getName()).append(SegmentReader.decode(""));
        buffer.append(com.drew.metadata.nul.H("")).append(Formatter.formatInt(declaredLength));
        buffer.append(SegmentReader.decode("")).append(data.length);
        buffer.append(com.drew.metadata.nul.H("")).append(Formatter.formatBytes(data));
        buffer.append(SegmentReader.decode(""));
        return buffer.toString();
    }

    @Override
    public void writeTo(Writer2 io) {
        // arrayLength
        io.writeInt(declaredLength);
        // byte array
        io.writeInt(data.length);
        io.write(data);
    }
}
