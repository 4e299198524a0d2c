/*
 * Fixed Tag with code 26, the empty label and a three-entry palette; getRgb returns the shared
 * array itself.
 */
package unnamed;

public final class PixelFormat extends Tag {
    public static final String EMPTY = "";
    public static final short SIZE = 26;
    public static final short[] PALETTE = { 0xFF, 0xFF, 0xCC };

    @Override
    public short getCode() {
        return SIZE;
    }

    @Override
    public String getLabel() {
        return EMPTY;
    }

    @Override
    public short[] getRgb() {
        return PALETTE;
    }

}
