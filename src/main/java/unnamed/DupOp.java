package unnamed;

/**
 * The binary operator token that multiplies ("*").
 */
public final class DupOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 5;
    public static final FixedByteField INSTANCE = new DupOp();

    /**
     * Private: INSTANCE is the one token for every multiplication.
     */
    private DupOp() {
        super(TYPE_CODE, "*");
    }
}
