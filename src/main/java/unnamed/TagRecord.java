/*
 * Record with type code 4165 whose payload is one short. The constructor reads that short from a
 * Reader2, and write emits it to a Writer2.
 */
package unnamed;

/**
 * Record holding a single short value.
 */
public final class TagRecord extends Record {


    public static final short TYPE_CODE = 4165;

    private short value;

    public TagRecord() {
    }

    public TagRecord(Reader2 reader) {
        value = reader.readShort();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getDataSize() {
        // Matches write, which emits exactly one two-byte short.
        return 2;
    }

    @Override
    public void write(Writer2 writer) {
        writer.writeShort(value);
    }

    @Override
    public Object clone() {
        // Builds the copy directly rather than through super.clone, copying only value.
        TagRecord out = new TagRecord();
        out.value = value;
        return out;
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(StringLookup.get(""));
        // Shows the value twice, once formatted by Formatter and once as plain decimal.
        buffer.append(PropertyKeys.get("")).append(StringLookup.get("")).append(Formatter.format(getValue())).append(PropertyKeys.get("")).append(getValue()).append(StringLookup.get(""));
        // Appends a system property whose key comes from PropertyKeys.
        buffer.append(System.getProperty(PropertyKeys.get("")));
        buffer.append(StringLookup.get(""));
        return buffer.toString();
    }
}
