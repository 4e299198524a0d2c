/*
 * Tag subclass whose getters return fixed constants: getCode gives greenKind (11), getLabel gives
 * greenLabel and getRgb gives greenRgb.
 */
package unnamed;

public final class GreenMarker extends Tag {
    public static final String greenLabel = "";
    public static final short greenKind = 11;
    public static final short[] greenRgb = {0, 255, 0}; // pure green
    public static final short greenCode = 35;

    @Override
    public short getCode() {
        return greenKind;
    }

    @Override
    public String getLabel() {
        return greenLabel;
    }

    @Override
    public short[] getRgb() {
        return greenRgb;
    }
}
