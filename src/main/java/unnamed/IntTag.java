package unnamed;

/**
 * A record holding a single int value.
 *
 */
public final class IntTag extends Record {

    /**
     * the constant record type code.
     */
    public static final short TYPE_ID = 0xd5;
    /**
     * Int tag's original value.
     */
    private int tagValue;

    /**
     * Reads this tag values from given reader.
     *
     * @param reader that holds the data.
     */
    public IntTag(Reader2 reader) {
        tagValue = reader.readInt();
    }

    /**
     * Gets the record type code.
     *
     * @return the type id.
     */
    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    /**
     * Writes this tag to given writer.
     *
     * @param tracker to collect results.
     */
    @Override
    public void write(Writer2 tracker) {
        tracker.writeInt(tagValue);
    }

    /**
     * Gets this tag's size in bytes.
     *
     * @return the record size.
     */
    @Override
    public int getDataSize() {
        return 4;
    }

    /**
     * String representation of this tag.
     *
     * @return this tag as String.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(XorStringDecoder.decode(""));
        buffer.append(MessageStrings5.decode("")).append(Formatter.format(tagValue)).append('\n');
        buffer.append(XorStringDecoder.decode(""));
        return buffer.toString();
    }
}
