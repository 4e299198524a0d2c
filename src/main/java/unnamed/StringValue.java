/*
 * Wraps a string of at most 255 chars as an AmfValue, serialized as the type byte plus flags, one
 * length byte, a wide flag byte, then the chars written through StringCodec2. The String
 * constructor picks wide when StringCodec2.hasMultibyte reports so. The ByteInput constructor
 * starts reading at the length byte, so the type byte must already be consumed.
 */
package unnamed;

public final class StringValue extends AmfValue {
    public static final byte TYPE_CODE = 0x17;
    private static final char QUOTE = '"';
    private final boolean wide;
    private final String value;

    @Override
    public void writeTo(Writer2 writer) {
        writer.writeByte(TYPE_CODE + getFlags());
        // The length is the char count, which the constructor's 255 limit keeps within one byte.
        writer.writeByte(this.value.length());
        writer.writeByte(wide ? 1 : 0);
        if (wide) {
            StringCodec2.writeWide(this.value, writer);
        } else {
            StringCodec2.writeNarrow(this.value, writer);
        }
    }

    /**
     * Returns the value in double quotes, with embedded quotes doubled.
     *
     * @return the quoted value
     */
    @Override
    public String describe() {
        String value = this.value;
        int len = value.length();
        StringBuffer sb = new StringBuffer(len + 4);
        sb.append(QUOTE);
        for (int i = 0; i < len; ++i) {
            char ch = value.charAt(i);
            // Doubles each quote, so a"b comes out as "a""b".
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
    public int getSize() {
        // A narrow two-char string takes 5 bytes, a wide one 7.
        int length = 1 + 2 // type, length and flag bytes
                + value.length() * (wide ? 2 : 1);
        return length;
    }

    public StringValue(String value) {
        if (value.length() > 255) {
            throw new IllegalArgumentException(NullText.decode((Object) ""));
        }

        wide = StringCodec2.hasMultibyte(value);
        this.value = value;
    }

    public StringValue(ByteInput stream) {
        int length = stream.readUnsignedByte();
        wide = (stream.readByte() & 1) != 0;
        if (wide) {

            value = StringCodec2.readWide(stream, length);
        } else {
            value = StringCodec2.readNarrow(stream, length);
        }
    }
}
