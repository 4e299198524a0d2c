/*
 * Record of two unsigned 16-bit values, read from a ByteInput and written back after a header byte
 * made of the version plus the flags.
 */
package unnamed;

/**
 * Record holding two int values.
 */
public final class SizedRecord3 extends AbstractFrameFilter {

    private final int firstValue;
    private final int secondValue;

    private static final int TYPE_CODE = 5;
    public static final short version = 2;

    public int getFirstValue() {
        return firstValue;
    }


    /**
     * Both values are read as unsigned, so each lies between 0 and 65535, and the first one read
     * becomes firstValue.
     */
    public SizedRecord3(ByteInput in) {
        firstValue = in.readUnsignedShort();
        secondValue = in.readUnsignedShort();
    }

    @Override
    public void writeTo(Writer2 out) {
        // The header byte is version 2 plus getFlags, so flags of 1 give a byte of 3.
        out.writeByte(version + getFlags());
        out.writeShort(firstValue);
        out.writeShort(secondValue);
    }

    public int getSecondValue() {
        return secondValue;
    }

    @Override
    public int getSize() {
        // The 5 matches what writeTo emits: one header byte plus two two-byte shorts.
        return TYPE_CODE;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(KeyLookup.decodeXor(""));
        buffer.append(LabelText.decode("")).append(getFirstValue()).append("\n");
        buffer.append(KeyLookup.decodeXor("")).append(getSecondValue()).append("\n");
        return buffer.toString();
    }

    @Override
    public String describe() {
        throw new CodecException3(LabelText.decode(""));
    }

}
