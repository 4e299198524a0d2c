package unnamed;

/** A row and column of a grid. */
public class Cell {

	private final int row;
	private final int column;

	/**
	 * Kept as given; there is no range check, so negative values pass.
	 */
	public Cell(final int row, final int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
