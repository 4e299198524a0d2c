package unnamed;

import com.twelvemonkeys.io.FilenameMaskFilter;

/**
 * Holds an ordinal and a label text. The text is written either compressed
 * or as unicode, depending on its characters.
 */
public final class LabelRecord extends Record {
    /**
     * Ordinal written as the first field
     */
    private int ordinal;
    /**
     * Label text
     */
    private String label;
    private boolean wideChars; // Whether the string should be written as unicode
    public final static short TYPE_CODE = 0x100D;
    private final static int MAX_LENGTH = 0x00FF;

    /** Creates a new instance of LabelRecord */
    public LabelRecord() {
        this.label = "";
        this.wideChars = false;
    }

    /**
     * Constructs a Label record and sets its fields appropriately.
     * @param in the reader to read the record from
     */
    public LabelRecord(Reader2 in)
    {
    	ordinal = in.readUShort();
        final int chars = in.readUByte();
        wideChars = (in.readUByte() & 0x01) != 0;
        if (wideChars) {
            label = in.readUnicodeString(chars);
        } else {
            label = in.readCompressedString(chars);
        }
    }

    /**
     * set the label text
     * @param text label text
     */
    public void setLabel(String text)
    {
    	if (text.length() > MAX_LENGTH)
    		throw new IllegalArgumentException(
    				WrappingIterator.decodeString("") + text.length() + ""
    						+ MAX_LENGTH + FilenameMaskFilter.H(""));
        this.label = text;
        wideChars = StringCodec2.needsUnicode(text);
    }

    /**
     * @return label text
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return the ordinal
     */
    public int getOrdinal() {
        return ordinal;
    }

    /**
     * set the ordinal
     * @param ordinal the ordinal
     */
    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public short getTypeCode() {
        return TYPE_CODE;
    }

    public int getDataSize() {
        return 2+1+1+label.length()* (wideChars ? 2 : 1);
    }

    public void write(Writer2 output) {
        output.writeShort(ordinal);
        output.writeByte(label.length());
        if (wideChars) {
            output.writeByte(0x01);
            StringCodec2.writeUnicode(label, output);
        } else {
            output.writeByte(0x00);
            StringCodec2.writeCompressed(label, output);
        }
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append(WrappingIterator.decodeString(""));
        buffer.append(FilenameMaskFilter.H(""))
            .append(Formatter.formatUnsignedInt(getOrdinal()))
            .append("\n");
        buffer.append(WrappingIterator.decodeString(""))
            .append(label.length()).append("\n");
        buffer.append(FilenameMaskFilter.H(""))
            .append(wideChars).append("\n");
        buffer.append(WrappingIterator.decodeString(""))
            .append(FilenameMaskFilter.H("")).append(getLabel())
            .append(WrappingIterator.decodeString("")).append("\n");
        buffer.append(FilenameMaskFilter.H(""));
        return buffer.toString();
    }

    public Object clone() {
        LabelRecord rec = new LabelRecord();
        rec.ordinal = this.ordinal;
        rec.wideChars = wideChars;
        rec.label = label;
        return rec;
    }
}
