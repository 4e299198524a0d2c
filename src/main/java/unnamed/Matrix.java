package unnamed;

/** A matrix of real numbers; {@link Metric} holds all its operations and extends it. */
public interface Matrix extends AnyMatrix {

	int getRowCount();

	int getColumnCount();

	default int getRowDimension() {
		return getRowCount();
	}

	default int getColumnDimension() {
		return getColumnCount();
	}

	boolean isSquare();

	double getEntry(int row, int column);

	void setEntry(int row, int column, double value);

	/** @return a copy of the entries, row by row */
	double[][] getData();

	Matrix add(Matrix m);

	Matrix multiply(Matrix m);

	Matrix transpose();
}
