package unnamed;

public final class Coordinate extends Pair {
	public Coordinate(String coordinate) {
		super(coordinate);
	}

	public Coordinate(String sheetName, int column, int row, boolean absoluteColumn, boolean absoluteRow) {
		super(sheetName, column, row, absoluteColumn, absoluteRow);
	}

	public Coordinate(int column, int row, boolean absoluteColumn, boolean absoluteRow) {
		super(null/* no sheet */, column, row, absoluteColumn, absoluteRow);
	}

	public Coordinate(int column, int row) {
		super(column, row, true, true);
	}
}
