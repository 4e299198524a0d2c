package unnamed;

/** A matrix of real numbers. */
public interface Matrix {

	int getRowDimension();

	int getColumnDimension();

	boolean isSquare();

	double getEntry(int row, int column);

	void setEntry(int row, int column, double value);

	/** @return a copy of the entries, row by row */
	double[][] getData();

	Matrix add(Matrix m);

	Matrix multiply(Matrix m);

	Matrix transpose();
}
