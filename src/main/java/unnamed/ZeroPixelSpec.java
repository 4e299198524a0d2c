/*
 * Tag with fixed values: an all-zero RGB triple, code 8 and label "0:0:0".
 */
package unnamed;

public final class ZeroPixelSpec extends Tag {
    /**
     * getRgb returns this one shared public array, so a caller that writes into it changes it for
     * every later caller.
     */
    public final static short[] ZEROS = {0, 0, 0};
    public final static String LABEL = "0:0:0";
    public final static short BIT_DEPTH = 8;

    @Override
    public short[] getRgb() {
        return ZEROS;
    }

    @Override
    public short getCode() {
        return BIT_DEPTH;
    }

    @Override
    public String getLabel() {
        return LABEL;
    }
}
