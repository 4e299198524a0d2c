/*
 * Holds a text value and whether it needs Unicode storage. The reader constructor reads a
 * character count, a one-byte Unicode flag, and then that many characters in the chosen encoding.
 * setText recomputes the flag from the new text. accept writes the length and text to a visitor,
 * and clone copies both fields, sharing the same String.
 */
package unnamed;

public final class StringAttribute extends BaseTable {

    private boolean unicode;
    private String text;

    public void setText(String text) {
        this.text = text;
        // The flag is recomputed here, so it always matches the current text.
        this.unicode = StringCodec2.isUnicodeRequired(text);
    }

    public StringAttribute(Reader2 reader) {
        int length = reader.readUShort();
        // Any nonzero byte selects Unicode, and the flag decides whether readUnicode or readString
        // consumes length characters.
        this.unicode = reader.readByte() != 0;

        if (this.unicode) {
            this.text = reader.readUnicode(length);
        } else {
            this.text = reader.readString(length);
        }

    }

    @Override
    public short getTypeCode() {
        {
            return StringAttribute.TYPE_CODE;
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(StoreException.decodeString(""));
        sb.append(NullText.xorString((Object) "")).append(this.text).append("\n");
        sb.append(StoreException.decodeString(""));
        return sb.toString();
    }

    public static final short TYPE_CODE = 519;

    public String getText() {
        return this.text;
    }

    /**
     * text stays null until setText is called, and accept calls text.length().
     */
    public StringAttribute() {
        super();
    }

    @Override
    public void accept(Visitor2 visitor) {
        // The length written is the String's character count.
        visitor.writeShort(this.text.length());
        visitor.writeString(this.text);
    }

    @Override
    public Object clone() {
        StringAttribute clone = new StringAttribute();
        clone.unicode = this.unicode;
        clone.text = this.text;
        return clone;
    }
}
