/*
 * A Record holding a single short, read from a Reader2 and typed by TYPE_CODE. Its data size of 2
 * matches the single writeShort in write. The no-argument constructor leaves the value at zero.
 * clone copies the value into a new entry. toString shows the value through Formatter.formatShort
 * and in decimal, followed by a system property.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.CIELabColorConverter;

public final class ShortValueEntry extends Record {

    /** short tag */
    public static final short TYPE_CODE = (short) 0x1056;

    private short value;

    /**
     * Constructor
     */
    public ShortValueEntry(Reader2 io) {
        value = io.readShort();
    }

    /**
     * Constructor of null value
     */
    public ShortValueEntry() {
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

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() {
        // The copy is a separate object, so calling setValue on it leaves the original unchanged.
        // super.clone is not used.
        ShortValueEntry entry = new ShortValueEntry();
        entry.setValue(value);
        return entry;
    }

    /** {@inheritDoc} */
    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /** {@inheritDoc} */
    @Override
    public int getDataSize(){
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
        buffer.append(GraphNode.decode(""));
        buffer.append(CIELabColorConverter.H("")).append(GraphNode.decode(""))
            .append(Formatter.formatShort(getValue())).append(CIELabColorConverter.H("")).append(getValue())
            .append(GraphNode.decode(""));
        // System.getProperty returns null for an unset key, and StringBuffer appends that as the
        // text "null".
        buffer.append(System.getProperty(CIELabColorConverter.H("")));
        buffer.append(GraphNode.decode(""));
        return buffer.toString();
    }
}
