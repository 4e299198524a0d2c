/*
 * A fixed palette tag with RGB levels 0, 51, 102, an empty label and code 56. getRgb returns the
 * shared static array.
 */
package unnamed;

public final class LowPalette extends Tag {

    public static final short WEIGHT = 56;
    public static final short[] LEVELS = new short[] { 0, 51, 102 };
    public static final String LABEL = "";

    @Override
    public String getLabel() {
        return LABEL;
    }

    @Override
    public short getCode() {
        return WEIGHT;
    }

    @Override
    public short[] getRgb() {
        return LEVELS;
    }
}
