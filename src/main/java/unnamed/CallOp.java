package unnamed;

/**
 * The binary operator token that unites its two areas (",").
 */
public final class CallOp extends InfixOperatorToken {

    /**
     * The type byte of this token; INSTANCE is the only object of the class.
     */
    public static final byte TYPE_CODE = 16;
    public static final FixedByteField INSTANCE = new CallOp();

    private CallOp() {
        super(TYPE_CODE, ",");
    }
}
