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

	/** @return this matrix times the vector */
	default Vector2 operate(Vector2 v) {
		// The vector's length must equal the column count. The result has one entry per row.
		if (v.getDimension() != getColumnCount()) {
			throw ExceptionFactory.create(ErrorKeys.VECTOR_LENGTH_MISMATCH, v.getDimension(), getColumnCount());
		}
		final double[] out = new double[getRowCount()];
		for (int i = 0; i < out.length; i++) {
			for (int j = 0; j < v.getDimension(); j++) {
				// New double arrays start at zero, so out[i] ends up as the dot product of row i
				// with v.
				out[i] += getEntry(i, j) * v.getEntry(j);
			}
		}
		return new ArrayVector(out);
	}
}
