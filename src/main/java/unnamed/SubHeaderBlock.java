/*
 * Keeps a border definition as two raw ints, read and written in the same order, and exposes each
 * setting as a bit field of one of them; every getter and setter goes through a mask-based
 * decoder, so one field changes without touching its neighbours.
 */
package unnamed;

/**
 * The border part of a conditional-format rule ({@link CodestreamSegment}): eight bytes, two words.
 * The first holds the line styles of the left (property 1), right (3), top (5) and bottom (6) borders,
 * the left and right colours (4, 9) and the two diagonals (flags 1, 2); the second the top and bottom
 * colours (8, 7), the diagonal colour (10) and the diagonal's style (2). {@link ControlBlock} sets them.
 */
public final class SubHeaderBlock implements Cloneable {

    /**
     * The lines-word masks do not overlap: bits 0-3, 4-7, 8-11 and 12-15 for the four styles,
     * 16-22 and 23-29 for the two colours, 30 and 31 for the diagonal flags.
     */
    private static final StringDecoder LEFT = CachedIntFactory.getInstance(0x0000000F);
    private static final StringDecoder RIGHT = CachedIntFactory.getInstance(0x000000F0);
    private static final StringDecoder TOP = CachedIntFactory.getInstance(0x00000F00);
    private static final StringDecoder BOTTOM = CachedIntFactory.getInstance(0x0000F000);
    private static final StringDecoder LEFT_COLOR = CachedIntFactory.getInstance(0x007F0000);
    private static final StringDecoder RIGHT_COLOR = CachedIntFactory.getInstance(0x3F800000);
    private static final StringDecoder BACKWARD = CachedIntFactory.getInstance(0x40000000);
    private static final StringDecoder FORWARD = CachedIntFactory.getInstance(0x80000000);
    /**
     * The colors-word masks: bits 0-6 and 7-13 for top and bottom colour, 14-20 for the diagonal
     * colour, 21-24 for the diagonal style.
     */
    private static final StringDecoder TOP_COLOR = CachedIntFactory.getInstance(0x0000007F);
    private static final StringDecoder BOTTOM_COLOR = CachedIntFactory.getInstance(0x00003F80);
    private static final StringDecoder DIAGONAL_COLOR = CachedIntFactory.getInstance(0x001FC000);
    private static final StringDecoder DIAGONAL = CachedIntFactory.getInstance(0x01E00000);

    private int lines;
    private int colors;

    public SubHeaderBlock(Reader2 in) {
        lines = in.readInt();
        colors = in.readInt();
    }

    /** No borders. */
    public SubHeaderBlock() {
    }

    /**
     * Used only by clone, which copies both words so the copy changes independently.
     */
    private SubHeaderBlock(int lines, int colors) {
        this.lines = lines;
        this.colors = colors;
    }

    /**
     * Writes lines before colors, the order the reading constructor expects.
     */
    public void serialize(Writer2 out) {
        out.writeInt(lines);
        out.writeInt(colors);
    }

    @Override
    public Object clone() {
        return new SubHeaderBlock(lines, colors);
    }

    /**
     * The diagonal flags are single bits, read with isSet and written with setBoolean, so on sets
     * the bit and off clears it.
     */
    public boolean isFlag1() { return BACKWARD.isSet(lines); }
    public void setFlag1(boolean on) { lines = BACKWARD.setBoolean(lines, on); }
    public boolean isFlag2() { return FORWARD.isSet(lines); }
    public void setFlag2(boolean on) { lines = FORWARD.setBoolean(lines, on); }

    public int getProperty1() { return LEFT.getValue(lines); }
    /**
     * Setters take a short widened to int; as StringDecoder.setValue masks, bits beyond the field
     * are cut, so setProperty1(17) stores 1 because only bits 0-3 remain.
     */
    public void setProperty1(short v) { lines = LEFT.setValue(lines, v); }
    public int getProperty2() { return DIAGONAL.getValue(colors); }
    public void setProperty2(short v) { colors = DIAGONAL.setValue(colors, v); }
    public int getProperty3() { return RIGHT.getValue(lines); }
    public void setProperty3(short v) { lines = RIGHT.setValue(lines, v); }
    public int getProperty4() { return LEFT_COLOR.getValue(lines); }
    public void setProperty4(short v) { lines = LEFT_COLOR.setValue(lines, v); }
    public int getProperty5() { return TOP.getValue(lines); }
    public void setProperty5(short v) { lines = TOP.setValue(lines, v); }
    public int getProperty6() { return BOTTOM.getValue(lines); }
    public void setProperty6(short v) { lines = BOTTOM.setValue(lines, v); }
    public int getProperty7() { return BOTTOM_COLOR.getValue(colors); }
    public void setProperty7(short v) { colors = BOTTOM_COLOR.setValue(colors, v); }
    public int getProperty8() { return TOP_COLOR.getValue(colors); }
    public void setProperty8(short v) { colors = TOP_COLOR.setValue(colors, v); }
    public int getProperty9() { return RIGHT_COLOR.getValue(lines); }
    public void setProperty9(short v) { lines = RIGHT_COLOR.setValue(lines, v); }
    public int getProperty10() { return DIAGONAL_COLOR.getValue(colors); }
    public void setProperty10(short v) { colors = DIAGONAL_COLOR.setValue(colors, v); }
}
