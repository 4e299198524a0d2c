package unnamed;

/**
 * The binary operator token that divides its first operand by its second ("/").
 */
public final class SwapOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 6;
    /**
     * The one shared instance; the private constructor allows no other.
     */
    public static final FixedByteField INSTANCE = new SwapOp();

    private SwapOp() {
        super(TYPE_CODE, "/");
    }
}
