/*
 * Supplies a fixed color entry: type code 0x002C, the three shades 0x99, 0xCC and 0xFF, and an
 * empty label.
 */
package unnamed;

public final class ColorScheme extends ColorEntry {

    /**
     * TYPE CODE
     */
    public static final short TYPE_CODE = 0x002C;
    /**
     * COLORS
     */
    public static final short[] COLORS = new short[]{0x99, 0xCC, 0xFF};
    /**
     * LABEL
     */
    public static final String LABEL = "";

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public short[] getColors() {
        // Returns the shared static array itself, so a change to it affects every instance.
        return COLORS;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }

}
