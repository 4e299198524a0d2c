package unnamed;

/**
 * The binary operator token that compares its operands for equality ("=").
 */
public final class LoadOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 11;
    /**
     * This is the only instance, since the constructor is private.
     */
    public static final FixedByteField INSTANCE = new LoadOp();

    private LoadOp() {
        super(TYPE_CODE, "=");
    }
}
