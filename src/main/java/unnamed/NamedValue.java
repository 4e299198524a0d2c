/*
 * Builds CodeTable entries from a string. of returns the shared EMPTY instance when matches
 * accepts the value against EMPTY's name, and otherwise creates a new entry.
 */
package unnamed;

public class NamedValue extends CodeTable {
    public static final NamedValue EMPTY = new NamedValue(jj2000.j2k.util.nUl.H(""), CodeTableStrings.H(""));

    private NamedValue(String name, String value) {
        super(name, value);
    }

    private NamedValue(String[] code, String str) {
        super(code, str);
    }

    public static NamedValue of(String value) {
        if (matches(value, jj2000.j2k.util.nUl.H("")))
            return EMPTY;
        return new NamedValue(value, CodeTableStrings.H(""));
    }

}
