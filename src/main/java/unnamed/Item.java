package unnamed;

/**
 * A shared formula (record 0x4BC, stored after the first cell of its area): the area of cells whose formula
 * points at it ({@link ReadOnlyItem}), and its tokens, which each of those cells takes as its own.
 */
public final class Item extends RecordBase {

	public static final short TYPE_CODE = 0x4BC;

	private final Header3 area;
	private final ItemArrays formula;

	public Item(Header3 area, Effect[] tokens) {
		this.area = area;
		this.formula = ItemArrays.wrap(tokens);
	}

	public short getTypeCode() {
		return TYPE_CODE;
	}

	public Header3 getArea() {
		return area;
	}

	public int getFirstRow() {
		return area.getFirst();
	}

	public int getLastRow() {
		return area.getSecond();
	}

	public int getFirstColumn() {
		return area.getThird();
	}

	public int getLastColumn() {
		return area.getFourth();
	}

	/**
	 * Inclusive at both ends, on rows and on columns.
	 */
	public boolean contains(int row, int column) {
		return row >= getFirstRow() && row <= getLastRow() && column >= getFirstColumn() && column <= getLastColumn();
	}

	/**
	 * The tokens of the formula for the cell: the references relative to the cell (0x2C, 0x2D) are moved by the
	 * cell's row and column and become plain references.
	 */
	public Effect[] resolve(PairHeader cell) {
		// This is a fresh copy on each call, so moving the references never changes the stored
		// formula.
		Effect[] tokens = formula.toArray();
		// The cell's getCount is taken as its row and its getFlag as its column.
		int row = cell.getCount();
		int column = cell.getFlag();
		for (int i = 0; i < tokens.length; i++) {
			Effect moved = null;
			if (tokens[i] instanceof GenericRecord) {
				GenericRecord ref = (GenericRecord) tokens[i];
				// A moved row wraps at 16 bits and a moved column at 8 bits: row 65535 plus 1
				// gives 0, and column 255 plus 2 gives 1.
				moved = new TypedValue2(ref.isSystem() ? (ref.getIndex() + row) & 0xFFFF : ref.getIndex(),
						ref.isReadOnly() ? (ref.getAccessBits() + column) & 0xFF : ref.getAccessBits(),
						ref.isSystem(), ref.isReadOnly());
			} else if (tokens[i] instanceof ByteTagRecord) {
				ByteTagRecord area = (ByteTagRecord) tokens[i];
				moved = new PrecisionBox(area.isBitsSign() ? (area.getLower() + row) & 0xFFFF : area.getLower(),
						area.isFlagsSign() ? (area.getUpper() + row) & 0xFFFF : area.getUpper(),
						area.isBitsFlagSet() ? (area.getBitsValue() + column) & 0xFF : area.getBitsValue(),
						area.isFlagsFlagSet() ? (area.getFlagsValue() + column) & 0xFF : area.getFlagsValue(),
						area.isBitsSign(), area.isFlagsSign(), area.isBitsFlagSet(), area.isFlagsFlagSet());
			}
			if (moved != null) {
				// The new token keeps the flags of the token it replaces.
				moved.setFlags(tokens[i].getFlags());
				tokens[i] = moved;
			}
		}
		return tokens;
	}

	public int computeLength() {
		// The area, then two bytes written as zero, then the formula with its own length field.
		return Header3.SIZE + 2 + formula.getEncodedSize();
	}

	public void writeFields(Writer2 out) {
		area.writeTo(out);
		// These two bytes are always zero, and computeLength counts them.
		out.writeShort(0);
		formula.write(out);
	}
}
