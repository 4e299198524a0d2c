package unnamed;

/**
 * The binary operator token that intersects its two areas (" ").
 */
public final class JumpOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 15;
    /**
     * There is one shared instance, since the constructor is private.
     */
    public static final FixedByteField INSTANCE = new JumpOp();

    private JumpOp() {
        // The operator's symbol is a single space.
        super(TYPE_CODE, " ");
    }
}
