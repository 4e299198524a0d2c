package unnamed;

public final class StringValue extends AmfValue {
    public static final byte TYPE_CODE = 0x17;
    private static final char QUOTE = '"';
    private final boolean wide;
    private final String value;

    @Override
    public void write(Writer2 writer) {
        writer.writeByte(TYPE_CODE + getTypeOffset());
        writer.writeByte(this.value.length());
        writer.writeByte(wide ? 1 : 0);
        if (wide) {
            StringCodec.writeWide(this.value, writer);
        } else {
            StringCodec.writeNarrow(this.value, writer);
        }
    }

    /**
     * Returns the value in double quotes, with embedded quotes doubled.
     *
     * @return the quoted value
     */
    @Override
    public String toDisplayString() {
        String value = this.value;
        int len = value.length();
        StringBuffer sb = new StringBuffer(len + 4);
        sb.append(QUOTE);
        for (int i = 0; i < len; ++i) {
            char ch = value.charAt(i);
            if (ch == QUOTE) {
                sb.append(QUOTE);
            }
            sb.append(ch);
        }
        sb.append(QUOTE);

        return sb.toString();
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getSerializedSize() {
        int length = 1 + 2 // type, length and flag bytes
                + value.length() * (wide ? 2 : 1);
        return length;
    }

    public StringValue(String value) {
        if (value.length() > 255) {
            throw new IllegalArgumentException(NullText.decode((Object) ""));
        }

        wide = StringCodec.requiresWide(value);
        this.value = value;
    }

    public StringValue(ByteReader stream) {
        int length = stream.readUByte();
        wide = (stream.readByte() & 1) != 0;
        if (wide) {

            value = StringCodec.readWide(stream, length);
        } else {
            value = StringCodec.readNarrow(stream, length);
        }
    }
}
