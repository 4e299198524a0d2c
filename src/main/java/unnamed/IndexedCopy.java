package unnamed;

/**
 * The token of a deleted reference to a cell of another sheet: shown as the reference error.
 */
public final class IndexedCopy extends Attribute {

	public static final byte TYPE_CODE = 0x3C;

	private final int sheetIndex;
	private final int unused;

	public IndexedCopy(int sheetIndex) {
		this.sheetIndex = sheetIndex;
		this.unused = 0;
	}

	public IndexedCopy(ByteInput in) {
		sheetIndex = in.readUnsignedShort();
		// The four unused bytes are read and written back unchanged, so the token keeps its size.
		unused = in.readInt();
	}

	@Override
	public byte getTypeTag() {
		return RETURN_FLAG;
	}

	@Override
	public int getSize() {
		// One type byte, a two-byte sheet index and four unused bytes: 1 + 2 + 4 = 7.
		return 7;
	}

	@Override
	public void writeTo(Writer2 out) {
		out.writeByte(TYPE_CODE + getFlags());
		out.writeShort(sheetIndex);
		out.writeInt(unused);
	}

	@Override
	public String describe() {
		// The same reference error text is shown whatever the sheet index.
		return FormatConstants.getText(23);
	}
}
