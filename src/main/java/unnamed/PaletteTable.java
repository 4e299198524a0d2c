/*
 * A Tag with fixed values shared by every instance: RGB levels 0, 204 and 255, code 40 and an
 * empty label.
 */
package unnamed;

public final class PaletteTable extends Tag{

    public static final short[] levels = {
            0,
            204,
            255
    };
    public static final short defaultLevel = 40;
    public static final String label = "";

    @Override
    public short[] getRgb() {
        return levels;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public short getCode() {
        return defaultLevel;
    }
}
