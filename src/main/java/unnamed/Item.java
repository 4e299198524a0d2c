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

	public boolean contains(int row, int column) {
		return row >= getFirstRow() && row <= getLastRow() && column >= getFirstColumn() && column <= getLastColumn();
	}

	/** The tokens of the formula for the cell. */
	public Effect[] resolve(PairHeader cell) {
		return formula.toArray();
	}

	public int computeLength() {
		return Header3.SIZE + 2 + formula.getEncodedSize();
	}

	public void writeFields(Writer2 out) {
		area.writeTo(out);
		out.writeShort(0);
		formula.write(out);
	}
}
