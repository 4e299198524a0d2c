/*
 * Stores a record whose body is a single short. The reader constructor reads it, write emits it,
 * getDataSize reports its 2 bytes, and getTypeCode returns the fixed TYPE_ID. clone makes a
 * separate record holding the same value.
 */
package unnamed;

public final class ShortTagRecord
        extends Record
{
    public static final short TYPE_ID = 0x000c;
    private short value;

    public ShortTagRecord() {
        /* empty */
    }

    public ShortTagRecord(Reader2 reader) {
        value = reader.readShort();
    }

    public short getTypeCode() {
        return TYPE_ID;
    }

    public int getDataSize() {
        return 2;
    }

    public short getValue() {
        return value;
    }

    public void setValue(short field_1_value) {
        value = field_1_value;
    }

    public void write(Writer2 writer) {
        writer.writeShort(getValue());
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(TagRecordText.decode(""));
        // The value is printed in hex after widening to int, so -1 appears as ffffffff.
        buf.append(TextDecoder.decode("")).append(Integer.toHexString(getValue())).append("\n");
        buf.append(TagRecordText.decode(""));

        return buf.toString();
    }

    public Object clone() {
        ShortTagRecord rec = new ShortTagRecord();
        rec.value = value;
        return rec;
    }
}
