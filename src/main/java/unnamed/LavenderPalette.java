/*
 * A fixed palette tag with RGB channels 204, 153, 255, an empty label and code 46. getRgb returns
 * the shared static array itself.
 */
package unnamed;

public final class LavenderPalette extends Tag {

    public static final short[] CHANNELS =
        new short[] { 204, 153, 255 };
    public static final String  LABEL    = "";
    public static final short   WEIGHT   = 46;

    @Override
    public short[] getRgb() {
        return CHANNELS;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }

    @Override
    public short getCode() {
        return WEIGHT;
    }
}
