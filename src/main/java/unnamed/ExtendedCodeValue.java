/*
 * Maps an int code to an ExtendedCodeValue, returning one of three shared constants for 256, 4096
 * and -1, or a new instance for any other code.
 */
package unnamed;

public class ExtendedCodeValue extends CodeTable {
    public static final ExtendedCodeValue CODE_256;
    public static final ExtendedCodeValue CODE_4096;
    public static final ExtendedCodeValue CODE_NEG1;

    static {
        CODE_256 = new ExtendedCodeValue(256, ObscuredText.decode(""));
        CODE_4096 = new ExtendedCodeValue(4096, de.schlichtherle.xml.aUX.H(""));
        CODE_NEG1 = new ExtendedCodeValue(-1, ObscuredText.decode(""));
    }

    public static ExtendedCodeValue forCode(int code) {
        // The checks run in this order and the first CodeTable.contains match wins, so only when
        // none of the three matches is a new, unshared object made; == comparison is meaningful
        // only against the constants.
        if (CodeTable.contains(code, 256))
            return ExtendedCodeValue.CODE_256;
        if (CodeTable.contains(code, 4096))
            return ExtendedCodeValue.CODE_4096;
        if (CodeTable.contains(code, -1))
            return ExtendedCodeValue.CODE_NEG1;
        return new ExtendedCodeValue(code, de.schlichtherle.xml.aUX.H(""));
    }

    private ExtendedCodeValue(int code, String name) {
        super(code, name);
    }

    private ExtendedCodeValue(int[] number, String value) {
        super(number, value);
    }
}
