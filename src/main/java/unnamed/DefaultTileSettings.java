/*
 * Tag with fixed values: an empty label, code 0x37 and three equal levels of 0x96. getRgb returns
 * the same public array on each call, so changing it changes it for every caller.
 */
package unnamed;

public final class DefaultTileSettings extends Tag {
    
    public static final short[] DEFAULT_LEVELS = new short[]{0x96, 0x96, 0x96};
    public static final String EMPTY_NAME = "";
    public static final short DEFAULT_SIZE = 0x37;

    @Override
    public String getLabel() {
        return EMPTY_NAME;
    }

    @Override
    public short getCode() {
        return DEFAULT_SIZE;
    }

    @Override
    public short[] getRgb() {
        return DEFAULT_LEVELS;
    }


}
