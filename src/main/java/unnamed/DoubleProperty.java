package unnamed;

/**
 * Record holding a double value.
 */
public final class DoubleProperty extends Record implements NumericRecord {

    public double getValue() {
        return this.value;
    }

    public void setValue(double d) {
        this.value = d;
    }

    /**
    * Default Constructor, used for Cloning.
    */
    public DoubleProperty() {
        super();
    }

    /**
    * Reads the value from the given reader.
    *
    * @param vi the reader to read the value from
    */
    public DoubleProperty(final Reader2 vi) {
        super();
        this.value = vi.readDouble();
    }

   @Override
   public Object clone() {
        final DoubleProperty clone = new DoubleProperty();
        clone.value = this.value;
        return clone;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDataSize() {
        //  size of a double value in bytes
        return 8;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public short getTypeCode() {
        return DoubleProperty.TYPE_CODE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(final Writer2 vo) {
        //  value
        vo.writeDouble(this.value);
    }

    /**
    * Create a readable string for debugging purposes.
    *
    * @return a readable string for debugging purposes.
    */
    @Override
    public String toString() {
        // create a string buffer
        final StringBuffer buffer = new StringBuffer();

        buffer.append(TextLiteralsA.get(""));

        buffer.append(RecordTexts.get(""))
              .append(TextLiteralsA.get(""))
              .append(this.getValue())
              .append(RecordTexts.get(""));

        buffer.append(TextLiteralsA.get(""));

        // return string
        return buffer.toString();
    }

    /**
     * Value
     */
    private double value = 0.0;

    /**
     * Type code of this record.
     */
    public static final short TYPE_CODE = 38;
}
