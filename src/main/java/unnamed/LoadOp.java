package unnamed;

/**
 * The binary operator token that compares its operands for equality ("=").
 */
public final class LoadOp extends FixedByteField {

    public static final byte TYPE_CODE = 11;
    public static final FixedByteField INSTANCE = new LoadOp();
    private static final String SEPARATOR = "=";

    private LoadOp() {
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
