/*
 * Fixed Tag constant that supplies the RGB triple 204, 255, 204, type code 42 and an empty label,
 * each returned from a shared static field.
 */
package unnamed;

public final class GreenColorSpec extends Tag {

    public static final short[] RGB_VALUES = {204, 255, 204};
    public static final short TYPE_CODE = 42;
    public static final String NAME = "";

    @Override
    public short[] getRgb() {
        return RGB_VALUES;
    }

    @Override
    public short getCode() {
        return TYPE_CODE;
    }

    @Override
    public String getLabel() {
        return NAME;
    }
}
