package unnamed;

/**
 * Visits the entries of a matrix without changing them. An implementation gives setTransform,
 * setParameter and getScale; the walks call them as start, visit and end.
 */
public interface Objective {
	void setTransform(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

	void setParameter(int row, int column, double value);

	double getScale();

	/**
	 * The walks call start, visit and end; these hand on to the three methods an implementation
	 * gives.
	 */
	default void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
		setTransform(rows, columns, startRow, endRow, startColumn, endColumn);
	}

	default void visit(int row, int column, double value) {
		setParameter(row, column, value);
	}

	/**
	 * The walk's result is whatever getScale returns after the last visit.
	 */
	default double end() {
		return getScale();
	}
}
