/*
 * Tag whose colour is pure red (255, 0, 0) and whose code, 10, matches SIZE; getRgb hands out the
 * shared RED_RGB array itself.
 */
package unnamed;

public final class RedStyle extends Tag {
    public static final String NAME = "";
    public static final short SIZE = 10;
    public static final short[] RED_RGB = {255, 0, 0};

    public short[] getRgb() {
        return RedStyle.RED_RGB;
    }

    public short getCode() {
        return (short) 10;
    }

    public String getLabel() {
        return "";
    }
}
