package unnamed;

/** Tells the row and column of a point of a grid from its index. */
public class CellLocator {

	private final int columns;

	public CellLocator(final PointGrid grid) {
		this.columns = grid.getColumnCount();
	}

	public Cell locate(final Bin bin) {
		// Row-major: with 4 columns, index 9 gives row 2, column 1. The column count must not be
		// 0.
		return new Cell(bin.getIndex() / columns, bin.getIndex() % columns);
	}
}
