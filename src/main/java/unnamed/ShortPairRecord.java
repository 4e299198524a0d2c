/*
 * A record with type code 0x008c that holds two 16-bit values. It reads them in order from a
 * Reader2 and writes them back in the same order. It reports a fixed 4-byte data size, and
 * toString prints both values in hex.
 */
package unnamed;

public final class ShortPairRecord extends Record {

    private short first;

    private short second;

    public static final short TYPE_ID = 0x008c;

    public ShortPairRecord() {
    }

    public ShortPairRecord(final Reader2 reader) {
        first = reader.readShort();
        second = reader.readShort();
    }

    public void write(final Writer2 out) {
        out.writeShort(getFirst());
        out.writeShort(getSecond());

    }

    public short getTypeCode() {
        return TYPE_ID;
    }

    /**
     * Two shorts of 2 bytes each make up the 4 bytes that write emits.
     */
    public int getDataSize() {
        return 4;
    }

    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(MessageStrings3.decode(""));
        buffer.append(PaletteQuantizer.decode(""))
                .append(Integer.toHexString(getFirst())).append("\n");
        buffer.append(MessageStrings3.decode(""))
                .append(Integer.toHexString(getSecond())).append("\n");
        buffer.append(PaletteQuantizer.decode(""));
        return buffer.toString();
    }

    public short getFirst() {
        return first;
    }

    public void setFirst(final short col) {
        this.first = col;
    }

    public short getSecond() {
        return second;
    }

    public void setSecond(final short th) {
        this.second = th;
    }
}
