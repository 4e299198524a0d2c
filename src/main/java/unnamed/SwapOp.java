package unnamed;

/**
 * The binary operator token that divides its first operand by its second ("/").
 */
public final class SwapOp extends FixedByteField {

    public static final byte TYPE_CODE = 6;
    public static final FixedByteField INSTANCE = new SwapOp();
    private static final String SEPARATOR = "/";

    private SwapOp() {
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
