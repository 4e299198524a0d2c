package unnamed;

/**
 * The binary operator token that multiplies ("*").
 */
public final class DupOp extends FixedByteField {

    public static final byte TYPE_CODE = 5;
    public static final FixedByteField INSTANCE = new DupOp();
    private static final String SEPARATOR = "*";

    private DupOp() {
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
