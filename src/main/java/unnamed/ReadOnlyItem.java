package unnamed;

/**
 * The token that points a cell's formula at the shared formula stored with its first cell.
 */
public final class ReadOnlyItem extends AbstractFrameFilter {

	public static final byte TYPE_CODE = 0x01;

	private final int row;
	private final int column;

	public ReadOnlyItem(ByteInput in) {
		row = in.readShort();
		column = in.readShort();
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public int getSize() {
		// One type byte plus two shorts: 1 + 2 + 2 = 5.
		return 5;
	}

	@Override
	public void writeTo(Writer2 out) {
		// The flags are added into the type byte.
		out.writeByte(TYPE_CODE + getFlags());
		out.writeShort(row);
		out.writeShort(column);
	}

	/** The shared formula is read in its place before the formula is shown. */
	@Override
	public String describe() {
		throw new IllegalStateException();
	}
}
