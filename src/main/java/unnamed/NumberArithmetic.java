package unnamed;

/**
 * The arithmetic of one kind of number ({@link NumberMath}: floating point): whether it applies to
 * two operands, and the operations in it.
 */
public abstract class NumberArithmetic {

    /**
     * Takes plain Objects, so it can be asked about any pair of operands.
     */
    public abstract boolean appliesTo(Object left, Object right);

    public abstract Number add(Number left, Number right);

    public abstract Number subtract(Number left, Number right);

    public abstract Number multiply(Number left, Number right);

    public abstract Number divide(Number left, Number right);

    public abstract Number remainder(Number left, Number right);

    /** The number in this arithmetic's kind. */
    public abstract Number convert(Number number);

    /** The number that a text shows. */
    public abstract Number parse(String text);
}
