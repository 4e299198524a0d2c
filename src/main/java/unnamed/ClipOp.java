package unnamed;

/**
 * The token of an area on another sheet: the sheet's index in the reference table, then the area.
 */
public final class ClipOp extends AbstractFlagsRecord {

    /**
     * The token byte written out is this code plus the flags, so the flags must fit beside it.
     */
    public static final byte TYPE_CODE = 0x3B;

    private final int value;

    public ClipOp(ByteInput in) {
        // The sheet index comes before the area body, in the same order writeTo puts them.
        value = in.readUnsignedShort();
        readBody(in);
    }

    /** The index of the sheet in the reference table. */
    public int getValue() {
        return value;
    }

    @Override
    public int getSize() {
        // Fixed size of the whole token.
        return 11;
    }

    @Override
    public void writeTo(Writer2 out) {
        out.writeByte(TYPE_CODE + getFlags());
        out.writeShort(value);
        writeBody(out);
    }
}
