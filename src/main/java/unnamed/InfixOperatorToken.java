package unnamed;

/**
 * A binary operator token of one fixed byte that writes its two operands with its sign between them.
 */
public abstract class InfixOperatorToken extends FixedByteField {

    private final byte typeCode;
    private final String sign;

    protected InfixOperatorToken(byte typeCode, String sign) {
        this.typeCode = typeCode;
        this.sign = sign;
    }

    @Override
    public byte getFixedByte() {
        return typeCode;
    }

    @Override
    public String join(String[] operands) {
        // No parentheses are added. Operands must already carry any they need.
        return operands[0] + sign + operands[1];
    }

    @Override
    public int getArity() {
        // The caller hands join exactly two operands, as operands[0] and operands[1].
        return 2;
    }
}
