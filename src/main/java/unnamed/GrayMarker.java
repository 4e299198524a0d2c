/*
 * Tag subclass whose getters return fixed constants: code 63, grayLabel and RGB 51, 51, 51.
 */
package unnamed;

public final class GrayMarker extends Tag {
    public static final short grayKind = 63;
    public static final String grayLabel = "";
    public static final short[] grayRgb = {51, 51, 51};

    @Override
    public short getCode() {
        return grayKind;
    }

    @Override
    public String getLabel() {
        return grayLabel;
    }

    @Override
    public short[] getRgb() {
        return grayRgb;
    }
}
