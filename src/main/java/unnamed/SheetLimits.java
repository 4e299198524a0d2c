package unnamed;

/**
 * The size of a sheet: its last row and column index.
 */
public final class SheetLimits {

	/**
	 * Rows 0..65535 and columns 0..255, with IV the last column name; that makes 65536 rows.
	 */
	public static final SheetLimits STANDARD = new SheetLimits(0xFFFF, 0xFF, "IV");
	/**
	 * All three names refer to one object.
	 */
	public static final SheetLimits DEFAULT = STANDARD;
	public static final SheetLimits INSTANCE = STANDARD;

	private final int lastRow;
	private final int lastColumn;
	private final String lastColumnName;

	private SheetLimits(int lastRow, int lastColumn, String lastColumnName) {
		this.lastRow = lastRow;
		this.lastColumn = lastColumn;
		this.lastColumnName = lastColumnName;
	}

	/** Index of the last row. */
	public int getMaxRow() {
		return lastRow;
	}

	/**
	 * Gives the same value as getMaxRow, the last row index, not the row count.
	 */
	public int getMax() {
		return lastRow;
	}

	/** Number of rows. */
	public int getMaxRows() {
		return lastRow + 1;
	}

	public int getMaxColumn() {
		return lastColumn;
	}

	public String getLastColumnName() {
		return lastColumnName;
	}
}
