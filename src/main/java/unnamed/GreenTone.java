/*
 * A Tag with type code 50, the fixed color 153, 204, 0 and an empty label; getRgb hands out the
 * shared static array itself, so writing into it changes the color for every caller.
 */
package unnamed;

public final class GreenTone extends Tag {
    public static final String NAME = "";
    public static final short[] RGB = {153, 204, 0};
    public static final short TYPE = 50;

    @Override
    public short[] getRgb() {
        return RGB;
    }

    @Override
    public short getCode() {
        return TYPE;
    }

    @Override
    public String getLabel() {
        return NAME;
    }
}
