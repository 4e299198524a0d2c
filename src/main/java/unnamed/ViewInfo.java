/*
 * Stores every property as one short in a 28-slot array, and each getter or setter reads or writes
 * the slot its constant names; booleans are stored as 1 or 0. copyFrom, equals and hashCode work
 * over the whole array, so every slot counts, including those that only copyFrom can fill.
 */
package unnamed;

import java.util.Arrays;

/**
 * A cell style's record: its number format, font, alignment, borders, fill and protection, each a short
 * ({@link CellReference} reads and sets them; a flag is 0 or 1).
 */
public class ViewInfo {

	/**
	 * Slot indexes: each must be distinct and less than the array length, or two properties would
	 * share a slot or access would throw ArrayIndexOutOfBoundsException.
	 */
	private static final int NUM_FORMAT = 0;
	private static final int FONT = 1;
	private static final int BORDER = 2;
	private static final int FONT_FAMILY = 3;
	private static final int FILL = 4;
	private static final int WIDTH = 5;
	private static final int ROW_SPAN = 6;
	private static final int ALIGN = 7;
	private static final int INDENT = 8;
	private static final int ROTATION = 9;
	private static final int ROW_INDEX = 10;
	private static final int LOCKED = 11;
	private static final int FONT_INDEX = 12;
	private static final int FONT_CODE = 13;
	private static final int SHRINK = 14;
	private static final int HEIGHT = 15;
	private static final int VERTICAL_ALIGN = 16;
	private static final int LINKED = 17;
	private static final int SHEET_INDEX = 18;
	private static final int WRAP_MODE = 19;
	private static final int RAW_FLAGS = 20;
	private static final int FONT_SET = 21;
	private static final int TEXT_FLAGS_SET = 22;
	private static final int ALIGNMENT_FLAGS_SET = 23;
	private static final int CELL_FLAGS_SET = 24;
	private static final int WRAPPED = 25;
	private static final int HIDDEN = 26;
	private static final int MERGED = 27;

	/**
	 * All slots start at 0; a new property needs a new index above and a longer array here.
	 */
	private final short[] values = new short[28];

	public short getNumFormat() {
		return values[NUM_FORMAT];
	}

	public void setNumFormat(short value) {
		values[NUM_FORMAT] = value;
	}

	/**
	 * The column index, the table index and the font size share the FONT slot, so setting any one
	 * of them changes what getColumnIndex and getTableIndex return.
	 */
	public short getColumnIndex() {
		return values[FONT];
	}

	public short getTableIndex() {
		return values[FONT];
	}

	public void setColumnIndex(short value) {
		values[FONT] = value;
	}

	public void setFontSize(short value) {
		values[FONT] = value;
	}

	public void setTableIndex(short value) {
		values[FONT] = value;
	}

	/**
	 * No setter writes BORDER, so a new record reads 0 here until copyFrom brings in another
	 * record's value; the same holds for WIDTH, HEIGHT, LINKED and WRAP_MODE.
	 */
	public short getBorderStyle() {
		return values[BORDER];
	}

	public short getFontFamily() {
		return values[FONT_FAMILY];
	}

	public void setFontFamily(short value) {
		values[FONT_FAMILY] = value;
	}

	public short getFillStyle() {
		return values[FILL];
	}

	public void setFillStyle(short value) {
		values[FILL] = value;
	}

	public short getWidth() {
		return values[WIDTH];
	}

	public short getRowSpan() {
		return values[ROW_SPAN];
	}

	public void setRowSpan(short value) {
		values[ROW_SPAN] = value;
	}

	public short getAlign() {
		return values[ALIGN];
	}

	public void setAlign(short value) {
		values[ALIGN] = value;
	}

	public short getIndent() {
		return values[INDENT];
	}

	public void setIndent(short value) {
		values[INDENT] = value;
	}

	/**
	 * Returns the stored short as it is; setRotation does no conversion either.
	 */
	public short getRawRotation() {
		return values[ROTATION];
	}

	public void setRotation(short value) {
		values[ROTATION] = value;
	}

	public short getRowIndex() {
		return values[ROW_INDEX];
	}

	public void setRowIndex(short value) {
		values[ROW_INDEX] = value;
	}

	public short getLocked() {
		return values[LOCKED];
	}

	public void setLocked(short value) {
		values[LOCKED] = value;
	}

	public short getFontIndex() {
		return values[FONT_INDEX];
	}

	public void setFontIndex(short value) {
		values[FONT_INDEX] = value;
	}

	/**
	 * FONT_CODE, like SHEET_INDEX, RAW_FLAGS and the FONT_SET, TEXT_FLAGS_SET, ALIGNMENT_FLAGS_SET
	 * and CELL_FLAGS_SET flags, is written by its setter but read only by copyFrom, equals and
	 * hashCode.
	 */
	public void setFontCode(short value) {
		values[FONT_CODE] = value;
	}

	public short getShrink() {
		return values[SHRINK];
	}

	public void setShrink(short value) {
		values[SHRINK] = value;
	}

	public short getHeight() {
		return values[HEIGHT];
	}

	public short getVerticalAlign() {
		return values[VERTICAL_ALIGN];
	}

	public void setVerticalAlign(short value) {
		values[VERTICAL_ALIGN] = value;
	}

	public short getLinkedIndex() {
		return values[LINKED];
	}

	public void setSheetIndex(short value) {
		values[SHEET_INDEX] = value;
	}

	public short getWrapMode() {
		return values[WRAP_MODE];
	}

	public void setRawFlags(short value) {
		values[RAW_FLAGS] = value;
	}

	public void setFontSet(boolean value) {
		values[FONT_SET] = (short) (value ? 1 : 0);
	}

	public void setTextFlagsSet(boolean value) {
		values[TEXT_FLAGS_SET] = (short) (value ? 1 : 0);
	}

	public void setAlignmentFlagsSet(boolean value) {
		values[ALIGNMENT_FLAGS_SET] = (short) (value ? 1 : 0);
	}

	public void setCellFlagsSet(boolean value) {
		values[CELL_FLAGS_SET] = (short) (value ? 1 : 0);
	}

	/**
	 * Any nonzero slot reads as true, not only the 1 that setWrapped stores.
	 */
	public boolean isWrapped() {
		return values[WRAPPED] != 0;
	}

	public void setWrapped(boolean value) {
		values[WRAPPED] = (short) (value ? 1 : 0);
	}

	public boolean isHidden() {
		return values[HIDDEN] != 0;
	}

	public void setHidden(boolean value) {
		values[HIDDEN] = (short) (value ? 1 : 0);
	}

	public boolean isMerged() {
		return values[MERGED] != 0;
	}

	public void setMerged(boolean value) {
		values[MERGED] = (short) (value ? 1 : 0);
	}

	public void copyFrom(ViewInfo other) {
		// Copies all 28 slots; a null other throws NullPointerException.
		System.arraycopy(other.values, 0, values, 0, values.length);
	}

	@Override
	public boolean equals(Object other) {
		// Equal when all 28 slots match; hashCode uses the same array, so equal records hash
		// alike.
		return other instanceof ViewInfo && Arrays.equals(values, ((ViewInfo) other).values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}
}
