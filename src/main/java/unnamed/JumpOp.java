package unnamed;

/**
 * The binary operator token that intersects its two areas (" ").
 */
public final class JumpOp extends FixedByteField {

    public static final byte TYPE_CODE = 15;
    public static final FixedByteField INSTANCE = new JumpOp();
    private static final String SEPARATOR = " ";

    private JumpOp() {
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
