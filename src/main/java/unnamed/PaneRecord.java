/*
 * Holds a record of four shorts that is read from a Reader2 and written to a Writer2 in the same
 * order: flags, row index, column index, options. Its type code is 128 and its data size is fixed
 * at eight bytes, and clone copies all four fields into a new instance.
 */
package unnamed;

/**
 * A record holding four short values.
 */
public final class PaneRecord extends Record {

    /** sid = 0x80*/
    public static final short SID_VALUE = 128;

    private short rowIndex;

    private short colIndex;

    private short options;
 
    private short flags;
 
    /**
     * Leaves all four fields at zero until the setters are called.
     */
    public PaneRecord() {}

    public short getFlags() {
        return flags;
    }

    public short getRowIndex() {
        return rowIndex;
    }

    public short getColIndex() {
        return colIndex;
    }

    public short getOptions() {
        return options;
    }

    @Override
    public void write(Writer2 w)
    {
        // This order must match the order in which the Reader2 constructor reads, or a record that
        // is written and read back would have its fields swapped.
        w.writeShort(getFlags());
        w.writeShort(getRowIndex());
        w.writeShort(getColIndex());
        w.writeShort(getOptions());
    }

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append(LabelText.decode(""));
        // Each field is shown in hexadecimal, and a negative short is sign-extended to int, so -1
        // prints as ffffffff.
        buffer.append(ValueLabel.decode("")).append(Integer.toHexString(getFlags())).append("\n");
        buffer.append(LabelText.decode("")).append(Integer.toHexString(getRowIndex())).append("\n");
        buffer.append(ValueLabel.decode("")).append(Integer.toHexString(getColIndex())).append("\n");
        buffer.append(LabelText.decode("")).append(Integer.toHexString(getOptions())).append("\n");
        buffer.append(ValueLabel.decode(""));
        return buffer.toString();
    }

    @Override
    public short getTypeCode() {
        return SID_VALUE;
    }

        public PaneRecord(Reader2 in)
    {
        flags    = in.readShort();
        rowIndex     = in.readShort();
        colIndex     = in.readShort();
        options  = in.readShort();
    }

    @Override
    public int getDataSize()
    {
        // Four shorts of two bytes each, matching what write emits.
        return 2 + 2 + 2 + 2;
    }


    @Override
    public Object clone() {
        PaneRecord rec = new PaneRecord();
        rec.flags = flags;
        rec.rowIndex = rowIndex;
        rec.colIndex = colIndex;
        rec.options = options;
        return rec;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    public void setRowIndex(short rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColIndex(short colIndex) {
        this.colIndex = colIndex;
    }

    public void setOptions(short options) {
        this.options = options;
    }
}
