package unnamed;

/**
 * The binary operator token that unites its two areas (",").
 */
public final class CallOp extends FixedByteField {

    public static final byte TYPE_CODE = 16;
    public static final FixedByteField INSTANCE = new CallOp();
    private static final String SEPARATOR = ",";

    private CallOp() {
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
