/*
 * A record that carries one 16-bit value. The value is read from a Reader2 in the second
 * constructor and written back unchanged through a Writer2, so its data size is always 2 bytes.
 * VALUE_ZERO to VALUE_TWO are named values, but setValue accepts any short. clone copies the value
 * into a fresh instance, and toString joins decoded labels with a formatted and a raw form of the
 * value.
 */
package unnamed;

public final class ShortTagEntry2
        extends Record
{
    public static final short SIGNATURE = 0x1024;
    public static final short VALUE_ZERO = 0;
    public static final short VALUE_ONE = 1;
    public static final short VALUE_TWO = 2;

    private short value;

    public ShortTagEntry2()
    {

    }

    public ShortTagEntry2(Reader2 in) {
        value = in.readShort();
    }


    @Override
    public int getDataSize() {
        // Matches the single short that write emits.
        return 2;
    }

    @Override
    public short getTypeCode() {
        return SIGNATURE;
    }

    public short getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(TextDecoder.decode(""));
        sb.append(com.drew.imaging.gif.NUL.H(""))
                .append(TextDecoder.decode("")).append(Formatter.format(getValue())).append(com.drew.imaging.gif.NUL.H("")).append(getValue())
                .append(TextDecoder.decode(""));
        sb.append(System.getProperty(com.drew.imaging.gif.NUL.H("")));
        sb.append(TextDecoder.decode(""));
        return sb.toString();
    }


    @Override
    public Object clone() {
        ShortTagEntry2 rec = new ShortTagEntry2();
        // Only the value needs copying, since it is the sole field.
        rec.value = value;
        return rec;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public void write(Writer2 w) {
        w.writeShort(value);
    }
}
