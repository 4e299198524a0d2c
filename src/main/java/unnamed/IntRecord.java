/*
 * A record with type code 225 that holds one int, reports a data size of two bytes, and builds its
 * toString from the formatted value placed between decoded marker lines.
 */
package unnamed;

public final class IntRecord extends Record {
    public static final int LENGTH_1200 = 1200;
    private final int value;
    public static final short TAG_CODE = 225;

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(MaskedText.decode(""));
        b.append(CipherText.decode("")).append(Formatter.format(this.value)).append("\n");
        b.append(MaskedText.decode(""));
        return b.toString();
    }

    @Override
    public int getDataSize() {
        return 2;
    }

    @Override
    public short getTypeCode() {
        return IntRecord.TAG_CODE;
    }

    @Override
    public void write(Writer2 writer) {
        writer.write(this.value);
    }

    public IntRecord(int value) {
        this.value = value;
    }

    public IntRecord(Reader2 pdf) {
        // Reads a short, so a value created from a reader always lies in -32768..32767, while the
        // int constructor accepts any int.
        this.value = pdf.readShort();
    }
}
