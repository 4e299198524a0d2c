/*
 * Holds a record tagged 0xED that is read from a Reader2 and written back to a Writer2 in the same
 * field order. That order is a RecordHeader, three ints, then any number of trailing ints.
 * getDataSize counts 20 bytes plus 4 per trailing int.
 */
package unnamed;

public final class HeaderTable extends Record {

    @Override
    public short getTypeCode() {
        return TAG;
    }

    public HeaderTable(Reader2 in) {
        headerTable = new RecordHeader(in);
        length = in.readInt();
        count = in.readInt();
        flags = in.readInt();
        // The trailing values take whatever input remains, in whole 4-byte units. For example, 10
        // available bytes give 2 values, and the last 2 bytes are not read.
        int[] results = new int[in.available() / 4];
        for (int i = 0; i < results.length; i++) {
            results[i] = in.readInt();
        }
        values = results;
    }

    @Override
    public Object clone() {
        return this;
    }

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(Tokens.decode((Object) ""));
        b.append(ImageGeometry.decode("")).append(headerTable.describe()).append(Tokens.decode((Object) ""));
        b.append(ImageGeometry.decode("")).append(Formatter.formatInt(length)).append('\n');
        b.append(Tokens.decode((Object) "")).append(Formatter.formatInt(count)).append('\n');
        b.append(ImageGeometry.decode("")).append( Formatter.formatInt(flags)).append('\n');
        b.append(Tokens.decode((Object) ""));
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                b.append(ImageGeometry.decode(""));
            }
            b.append(Formatter.formatInt(values[i]));
        }
        b.append(Tokens.decode((Object) ""));
        b.append(ImageGeometry.decode(""));
        return b.toString();
    }

    @Override
    public int getDataSize() {
        // With 3 trailing values this gives 20 + 12 = 32.
        return 20 + 4 * values.length;
    }

    @Override
    public void write(Writer2 out) {
        // The header is written first, followed by the ints in the same order the constructor
        // reads them.
        headerTable.write(out);
        out.writeInt(length);
        out.writeInt(count);
        out.writeInt(flags);
        for (int i = 0; i < values.length; i++) {
            out.writeInt(values[i]);
        }
    }

    private RecordHeader headerTable;
    private int length;
    private int count;
    private int flags;
    private int[] values;
    /**
     * 0xED fits in a short as 237.
     */
    public final static short TAG = 0xED;
}
