package unnamed;

/** A grid of points in rows and columns, as a {@link MatrixBuilder2} fills a matrix from it. */
public interface PointGrid {

	/**
	 * The row and column counts bound the indexes that getPoint takes.
	 */
	int getRowCount();

	int getColumnCount();

	/** @return the point at the given row and column */
	double[] getPoint(int row, int column);
}
