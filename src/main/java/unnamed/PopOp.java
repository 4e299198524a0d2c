package unnamed;

/**
 * The binary operator token that subtracts its second operand from its first ("-").
 */
public final class PopOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 4;
    /**
     * The only instance, since the constructor is private.
     */
    public static final FixedByteField INSTANCE = new PopOp();

    private PopOp() {
        super(TYPE_CODE, "-");
    }
}
