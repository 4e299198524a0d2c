package unnamed;

/**
 * The token of a constant array as it stands in the token list: seven bytes, whose values follow
 * after all the tokens; {@link #resolve} reads them and gives the {@link GridTable}.
 */
public final class DeferredInstruction extends Effect {

    private final int tag;
    private final int flagsValue;
    private final int extra;

    public DeferredInstruction(ByteInput in) {
        tag = in.readInt();
        flagsValue = in.readUnsignedShort();
        extra = in.readUnsignedByte();
    }

    public GridTable resolve(ByteInput in) {
        // Both counts are stored minus one, so a stored 0 means one; this allows up to 256 columns
        // and 65536 rows.
        int columns = in.readUnsignedByte() + 1;
        int rows = in.readUnsignedShort() + 1;
        Object[] cells = ObjectCodec.parse(in, columns * rows);
        GridTable grid = new GridTable(tag, flagsValue, extra, columns, rows, cells);
        // Carries this token's flags over to the table.
        grid.setFlags(getFlags());
        return grid;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public byte getTypeTag() {
        return ARG_FLAG;
    }

    @Override
    public int getSize() {
        // Seven operand bytes and the token's own byte make eight.
        return 8;
    }

    @Override
    public void writeTo(Writer2 w) {
        // Only the GridTable from resolve can be written or described.
        throw new IllegalStateException("constant array not read yet");
    }

    @Override
    public String describe() {
        throw new IllegalStateException("constant array not read yet");
    }
}
