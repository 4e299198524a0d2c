/*
 * Wraps an int code as a CodeTable value, returning the shared EMPTY instance when
 * CodeTable.contains(value, 0) holds and otherwise a new instance named by a decoded string.
 */
package unnamed;

public class CodeValue extends CodeTable {
    public static final CodeValue EMPTY;

    static {
        EMPTY = new CodeValue(0, "");
    }

    public static CodeValue forValue(int value) {
        return CodeTable.contains(value, 0) ? CodeValue.EMPTY : new CodeValue(value, HiddenText.decode(""));
    }

    private CodeValue(int[] values, String name) {
        super(values, name);
    }

    private CodeValue(int code, String caption) {
        super(code, caption);
    }
}
