package unnamed;

/**
 * The binary operator token that tests whether its first operand is greater than its second (">").
 */
public final class StoreOp extends InfixOperatorToken {

    public static final byte TYPE_CODE = 13;
    public static final FixedByteField INSTANCE = new StoreOp();

    /**
     * Private, so INSTANCE is the only token of this type.
     */
    private StoreOp() {
        super(TYPE_CODE, ">");
    }
}
