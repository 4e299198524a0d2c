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


    public SizedRecord3(ByteInput in) {
        firstValue = in.readInt();
        secondValue = in.readInt();
    }

    @Override
    public void write(Writer2 out) {
        out.writeShort(version + getSize());
        out.writeInt(firstValue);
        out.writeInt(secondValue);
    }

    public int getSecondValue() {
        return secondValue;
    }

    @Override
    public int getTypeCode() {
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
    public String asString() {
        throw new CodecException3(LabelText.decode(""));
    }

}
