package unnamed;

/**
 * The binary operator token that subtracts its second operand from its first ("-").
 */
public final class PopOp extends FixedByteField {

    public static final byte TYPE_CODE = 4;
    public static final FixedByteField INSTANCE = new PopOp();
    private static final String SEPARATOR = "-";

    private PopOp() {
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
