/*
 * Creates CodeTable values, reusing the shared ZERO instance whenever matches(data, 0) holds
 * instead of building a new one.
 */
package unnamed;

public class Digits extends CodeTable {
    public static final Digits ZERO = new Digits(0, "");

    public static Digits of(int data) {
        return matches(data, 0) ? ZERO : new Digits(data, SymbolCodec.decode(""));
    }

    private Digits(int size, String s) {
        super(size, s);
    }

    private Digits(int[] s, String data) {
        super(s, data);
    }
}
