package unnamed;

/**
 * The binary operator token that adds ("+").
 */
public final class NopOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 3;
    /**
     * The only instance, since the constructor is private.
     */
    public static final FixedByteField INSTANCE = new NopOp();

    private NopOp() {
        super(TYPE_CODE, "+");
    }
}
