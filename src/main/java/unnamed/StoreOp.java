package unnamed;

/**
 * The binary operator token that tests whether its first operand is greater than its second (">").
 */
public final class StoreOp extends FixedByteField {

    public static final byte TYPE_CODE = 13;
    public static final FixedByteField INSTANCE = new StoreOp();
    private static final String SEPARATOR = ">";

    private StoreOp() {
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
