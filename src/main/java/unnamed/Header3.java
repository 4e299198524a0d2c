/*
 * Fixed six-byte header record: a 16-bit root width and a 16-bit tile count, followed by two
 * single-byte dictionary fields. It is read from a ByteInput or written in that same order.
 */
package unnamed;

public final class Header3 extends AbstractHeader {

    public static final int SIZE = 3 * 2;

    public Header3(final int rootWidth, final int tileCount,
            final int dictionaryWidth, final int dictionaryUsage) {
        super(rootWidth, tileCount, dictionaryWidth, dictionaryUsage);
    }

    public Header3(ByteInput source) {
        // Java evaluates arguments left to right, so readWidth's length check runs before any
        // field is read.
        super(readWidth(source), source.readUnsignedShort(), source.readUnsignedByte(),
                source.readUnsignedByte());
    }

    public static int sizeOf(int headerCount) {
        // For example, 4 headers take 24 bytes.
        return headerCount * SIZE;
    }

    static private int readWidth(ByteInput source) {
        if (source.available () < SIZE)
            throw new RuntimeException(ValueLabel.decodeString(""));
        return source.readUnsignedShort();
    }

    public Header3 copy() {
        return new Header3(getRootWidth(), getTileCount(), getDictionaryWidth(),
                getDictionaryUsage());
    }
    
    public void writeTo(final Writer2 target) {
        target.writeUnsignedShort(getRootWidth());
        target.writeUnsignedShort(getTileCount());
        target.writeUnsignedByte(getDictionaryWidth());
        target.writeUnsignedByte(getDictionaryUsage());
    }

    /**
     * The return value is the 6 bytes written at pos, so callers can advance their offset by it.
     */
    public int write(final int pos, final byte[] bytes) {
        writeTo(new ByteArrayWriter(bytes, pos, SIZE));
        return SIZE;
    }
    
}
