/*
 * Record that holds one short value and reports type code 141 with a data size of 2. The Reader2
 * constructor reads the value with readShort, and write emits it with writeShort.
 */
package unnamed;

import solvazo.photo.ByteHolder;

public final class ValueCode extends Record {

    private short value;

    public static final short tagCode = 141;
    public static final short sizeCode = 2;
    public static final short zeroCode = 0;
    public static final short fixedA = 1;

    public ValueCode() {
    }

    public ValueCode(Reader2 rdr) {
        value = rdr.readShort();
    }

    @Override
    public short getTypeCode() {
        return tagCode;
    }

    @Override
    public int getDataSize() {
        return sizeCode;
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuffer out = new StringBuffer();
        out.append(ByteHolder.xorDecode(""));
        // Integer.toHexString widens the short, so a negative value such as -1 prints as ffffffff.
        out.append(Labels.decode("")).append(Integer.toHexString(getValue())).append("\n");
        out.append(ByteHolder.xorDecode(""));
        return out.toString();
    }

    @Override
    public void write(Writer2 out) {
        out.writeShort(getValue());
    }

}
