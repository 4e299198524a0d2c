package unnamed;

/**
 * The fill part of a conditional-format rule ({@link CodestreamSegment}): four bytes, the pattern and
 * its colours, kept as two shorts.
 */
public final class SideInfoBlock implements Cloneable {

    private short pattern;
    private short colors;

    public SideInfoBlock(Reader2 in) {
        pattern = in.readShort();
        colors = in.readShort();
    }

    /** No fill. */
    public SideInfoBlock() {
    }

    private SideInfoBlock(short pattern, short colors) {
        this.pattern = pattern;
        this.colors = colors;
    }

    /**
     * Written in the order read, so a block read in comes back out unchanged.
     */
    public void serialize(Writer2 out) {
        out.writeShort(pattern);
        out.writeShort(colors);
    }

    @Override
    public Object clone() {
        // Both fields are primitives, so the new block shares nothing with this one.
        return new SideInfoBlock(pattern, colors);
    }
}
