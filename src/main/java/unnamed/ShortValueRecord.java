/*
 * Stores a record carrying a single short. It is read once from a Reader2, written back with
 * writeShort, reported as 2 data bytes, and tagged with TYPE_ID; clone copies only that value into
 * a new record.
 */
package unnamed;

public final class ShortValueRecord
        extends Record
{
    public static final short TYPE_ID = 0x1055;
    private short value;

    public ShortValueRecord() {
        /* empty */
    }

    public ShortValueRecord(Reader2 reader) {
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

    public void setValue(short value) {
        this.value = value;
    }

    public void write(Writer2 writer) {
        writer.writeShort(value);
    }

    public String toString() {
        StringBuffer retval = new StringBuffer();
        retval.append(RecordText.decode(""));
        // The value appears twice, once through Formatter.format and once in plain decimal.
        retval.append(RecordLabels.decode(""))
                .append(RecordText.decode("")).append(Formatter.format(getValue())).append(RecordLabels.decode("")).append(getValue())
                .append(RecordText.decode(""));
        // Appends the text of a system property, so the output depends on the running JVM's
        // settings.
        retval.append(System.getProperty(RecordLabels.decode("")));
        retval.append(RecordText.decode(""));

        return retval.toString();
    }

    public Object clone() {
        ShortValueRecord rec = new ShortValueRecord();
        rec.value = value;
        return rec;
    }
}
