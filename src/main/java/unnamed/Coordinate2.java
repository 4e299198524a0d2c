/*
 * A cell reference built either from one text or from a sheet, column, row and two absolute flags,
 * all handed unchanged to Pair.
 */
package unnamed;

public final class Coordinate2 extends Pair {
	public Coordinate2(String coordinate) {
		super(coordinate);
	}

	public Coordinate2(String sheetName, int column, int row, boolean absoluteColumn, boolean absoluteRow) {
		super(sheetName, column, row, absoluteColumn, absoluteRow);
	}

	public Coordinate2(int column, int row, boolean absoluteColumn, boolean absoluteRow) {
		super(null/* no sheet */, column, row, absoluteColumn, absoluteRow);
	}

	/**
	 * A bare column and row count as absolute in both directions.
	 */
	public Coordinate2(int column, int row) {
		super(column, row, true, true);
	}
}
