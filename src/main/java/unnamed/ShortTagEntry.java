/*
 * A Record holding a single short, read from a Reader2 and typed by TYPE_CODE. Its data size of 2
 * matches the single writeShort in write. The no-argument constructor leaves the value at zero
 * until setValue fills it in. toString places a hex rendering of the value between strings from
 * ArgumentEvaluator.format.
 */
package unnamed;

public final class ShortTagEntry extends Record {

    /** short tag */
    public static final short TYPE_CODE = (short) 0x00da;

    private short value;

    /**
     * Constructor
     */
    public ShortTagEntry(Reader2 io) {
        value = io.readShort();
    }

    /**
     * Constructor of null value
     */
    public ShortTagEntry() {
        // do nothing
    }

    /** accessor for value field */
    public short getValue() {
        return value;
    }

    /** accessor for value field */
    public void setValue(short b) {
        this.value = b;
    }

    /** {@inheritDoc} */
    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /** {@inheritDoc} */
    @Override
    public int getDataSize() {
        // This size must stay in step with write, which emits exactly one short.
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public void write(Writer2 io) {
        io.writeShort(value);
    }

    /**
     * Dumps object fields.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ArgumentEvaluator.format((Object) ""));
        // Integer.toHexString widens the short with sign extension, so a negative value prints as
        // eight hex digits; for example, -1 gives "ffffffff".
        buffer.append(HexLabels.decode("")).append(Integer.toHexString(getValue())).append(
                "\n");
        buffer.append(ArgumentEvaluator.format((Object) ""));
        return buffer.toString();
    }
}
