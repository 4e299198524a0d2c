package unnamed;

/**
 * Visits the entries of a matrix and gives each its new value.
 */
public interface EntryVisitor {
	/**
	 * Called once before any visit, with the matrix size and the bounds being visited.
	 */
	void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

	double visit(int row, int column, double value);

	double end();
}
