package unnamed;

/**
 * An array formula (record 0x221, stored after the first cell of its area): the area and the formula that all
 * its cells hold.
 */
public final class Entry2 extends RecordBase {

	public static final short TYPE_CODE = 0x221;

	private final ItemArrays formula;
	private final Header3 area;

	public Entry2(ItemArrays formula, Header3 area) {
		this.formula = formula;
		this.area = area;
	}

	public short getTypeCode() {
		return TYPE_CODE;
	}

	public Header3 getHeader() {
		return area;
	}

	public Effect[] getEffects() {
		return formula.toArray();
	}

	public boolean isFirstCell(int row, int column) {
		// The row is compared with the area's getFirst and the column with its getThird.
		return area.getFirst() == row && area.getThird() == column;
	}

	public int computeLength() {
		// The area, then six bytes for the zero short and zero int, then the formula.
		return Header3.SIZE + 6 + formula.getEncodedSize();
	}

	public void writeFields(Writer2 out) {
		area.writeTo(out);
		// These six zero bytes are counted in computeLength and must stay in step with it.
		out.writeShort(0);
		out.writeInt(0);
		formula.write(out);
	}
}
