/*
 * CodeTable entries for codes 0, 1 and 2 are kept as shared constants. of returns the first
 * constant that matches reports for the array, and otherwise builds a new ValueKind over the whole
 * array.
 */
package unnamed;

public class ValueKind extends CodeTable {

    public final static ValueKind ZERO = new ValueKind(0, "");
    public final static ValueKind ONE = new ValueKind(1, KindCodec.decode(""));
    public final static ValueKind TWO = new ValueKind(2, "");

    private ValueKind(int code, String descr) {
        super(code, descr);
    }

    private ValueKind(int[] codes, String descr) {
        super(codes, descr);
    }

    public static ValueKind of(int[] value) {
        if (matches(value, 0)) return ZERO;
        if (matches(value, 1)) return ONE;
        if (matches(value, 2)) return TWO;
        return new ValueKind(value, DescriptionCodec.decode(""));
    }
}
