/*
 * A CodeTable subclass built from int codes; of() returns the shared EMPTY instance when
 * matches(code, 0) holds and a new instance otherwise.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

public class NamedIntArray extends CodeTable {
    public static final NamedIntArray EMPTY = new NamedIntArray(0, "");

    private NamedIntArray(final int[] list, final String name) {
        super(list, name);
    }

    public static NamedIntArray of(final int code) {
        if (matches(code, 0)) {
            return EMPTY;
        }

        return new NamedIntArray(code, Validate.H_3(""));
    }

    private NamedIntArray(final int code, final String name) {
        super(code, name);
    }
}
