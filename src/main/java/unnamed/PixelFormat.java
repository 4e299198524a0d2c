package unnamed;

public final class PixelFormat extends Tag {
    public static final String EMPTY = "";
    public static final short SIZE = 26;
    public static final short[] PALETTE = { 0xFF, 0xFF, 0xCC };

    @Override
    public short getSize() {
        return SIZE;
    }

    @Override
    public String getName() {
        return EMPTY;
    }

    @Override
    public short[] getPalette() {
        return PALETTE;
    }

}
