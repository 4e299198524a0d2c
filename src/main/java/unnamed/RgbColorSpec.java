/*
 * Fixed tag constant with code 45 and the RGB triple 0xFF, 0x99, 0xCC; getRgb returns the same
 * static array on every call.
 */
package unnamed;

public final class RgbColorSpec extends Tag {
    public final static String LABEL = "";
    public final static short CODE = 45;
    public final static short[] RGB_VALUES = new short[] {0xFF, 0x99, 0xCC};

    @Override
    public String getLabel() {
        return LABEL;
    }

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getRgb() {
        return RGB_VALUES;
    }
}
