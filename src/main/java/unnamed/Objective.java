package unnamed;

/**
 * Visits the entries of a matrix without changing them.
 */
public interface Objective {
	void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

	void visit(int row, int column, double value);

	double end();
}
