/*
 * A mutable record with type code 156 that holds one short, reports a data size of two bytes, and
 * builds its toString from the value placed between decoded marker lines.
 */
package unnamed;

public final class ShortRecord extends Record {
    private short value;
    public static final short TAG_PRIMARY = 156;
    public static final short TAG_SECONDARY = 14;

    public short getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(CodedLabel.decodeString(""));
        b.append(TextDecoder.decode("")).append(getValue()).append("\n");
        b.append(CodedLabel.decodeString(""));
        return b.toString();
    }

    @Override
    public void write(Writer2 writer) {
        writer.write(getValue());
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public short getTypeCode() {
        return ShortRecord.TAG_PRIMARY;
    }

    public void setValue(short value) {
        this.value = value;
    }

    /**
     * Leaves value at 0 until setValue is called.
     */
    public ShortRecord() {
    }

    public ShortRecord(Reader2 pdf) {
        // Takes value from the next short read from the reader.
        this.value = pdf.readShort();
    }
}
