package unnamed;

/**
 * The binary operator token that spans the range between its two references (":").
 */
public final class ReturnOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 17;
    public static final FixedByteField INSTANCE = new ReturnOp();

    /**
     * Private: INSTANCE is the only object of this token.
     */
    private ReturnOp() {
        super(TYPE_CODE, ":");
    }
}
