package unnamed;

/**
 * The binary operator token that spans the range between its two references (":").
 */
public final class ReturnOp extends FixedByteField {

    public static final byte TYPE_CODE = 17;
    public static final FixedByteField INSTANCE = new ReturnOp();
    private static final String SEPARATOR = ":";

    private ReturnOp() {
    }

    @Override
    public byte getFixedByte() {
        return TYPE_CODE;
    }

    @Override
    public String join(String[] operands) {
        return operands[0] + SEPARATOR + operands[1];
    }

    @Override
    public int getArity() {
        return 2;
    }
}
