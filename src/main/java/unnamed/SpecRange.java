/*
 * forCode returns the shared DEFAULT when matches(code, 6) holds, and otherwise a new instance for
 * that code.
 */
package unnamed;

public class SpecRange extends CodeTable {
    public static SpecRange forCode(int code) {
        if (matches(code, 6)) {
            return DEFAULT;
        }
        return new SpecRange(code, RangeLabels.decode(""));
    }
    private SpecRange(int[] codes, String name) {
        super(codes, name);
    }
    private SpecRange(int code, String name) {
        super(code, name);
    }
    public static final SpecRange DEFAULT = new SpecRange(6, RangeNames.decode(""));
}
