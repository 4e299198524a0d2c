/*
 * Immutable boolean constant. The private constructor means only TRUE and FALSE exist, and valueOf
 * always hands back one of them. asDouble maps true to 1.0 and false to 0.0.
 */
package unnamed;

public final class Literal implements ConstantValue {

    private boolean value;

    private Literal(boolean value) {
        this.value = value;
    }

    public double asDouble() {
        return (value) ? 1.0 : 0.0;
    }

    /**
     * (0 != 0) evaluates to false, so FALSE holds false and TRUE holds its negation, true.
     */
    public static final Literal FALSE = new Literal((0 != 0));
    public static final Literal TRUE = new Literal(!(0 != 0));
    /**
     * DEFAULT is the same instance as FALSE, not a third value.
     */
    public static final Literal DEFAULT = FALSE;

    public static final Literal valueOf(boolean value) {
        return (value) ? TRUE : FALSE;
    }

    public boolean getValue() {
        return value;
    }

    public String describe() {
        return (value) ? LiteralText.decode("") : BooleanText.decodeString("");
    }

    public String toString() {
        // The text is the class name and the describe result, each followed by a decoded separator
        // string.
        StringBuilder sb = new StringBuilder(64);
        sb.append(this.getClass().getName()).append(LiteralText.decode(""));
        sb.append(this.describe());
        sb.append(BooleanText.decodeString(""));
        return sb.toString();
    }
}
