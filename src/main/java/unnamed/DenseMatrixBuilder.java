package unnamed;

/** Visits a complex matrix and builds the {@link DenseMatrix3} of the real parts of its entries. */
public class DenseMatrixBuilder implements ValueSink<Complex> {

	private DenseMatrix3 matrix;

	public void setBlock(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
		// Only the sizes are used, and each block gets a new matrix, so store must follow
		// setBlock.
		matrix = new DenseMatrix3(rows, columns);
	}

	public void store(int row, int column, Complex value) {
		// The imaginary part is dropped.
		matrix.setEntry(row, column, value.getReal());
	}

	public Complex getValue() {
		return Complex.ZERO;
	}

	public DenseMatrix3 getMatrix() {
		return matrix;
	}
}
