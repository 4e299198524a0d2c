package unnamed;

/**
 * The string record simply defines a string constant.
 */
public final class StringRecord extends BaseRecord {

    /**
     * String record type code.
     */
    public static final short TYPE_CODE = (short) 0x0015;

    /**
     * Constructs a <code>StringRecord</code> record and sets its fields
     * appropriately.
     * 
     * @param in
     *            the reader to use
     */
    public StringRecord(Reader2 in) {
        super(in);
    }

    /**
     * Creates new StringRecord from string.
     * 
     * @param value
     *            the new string
     */
    public StringRecord(String value) {
        super(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(MessageStrings4.decode(""));

        buffer.append(MessageStrings.decode("")).append(this.getText()).append(
                "\n");

        buffer.append(MessageStrings4.decode(""));

        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() {
        return new StringRecord(getText());
    }
}
