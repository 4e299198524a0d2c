package unnamed;

/**
 * The binary operator token that adds ("+").
 */
public final class NopOp extends FixedByteField {

    public static final byte TYPE_CODE = 3;
    public static final FixedByteField INSTANCE = new NopOp();
    private static final String SEPARATOR = "+";

    private NopOp() {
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
