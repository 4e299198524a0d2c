package unnamed;

/** Visits a matrix of exact fractions and builds the {@link DenseMatrix3} of their double values. */
public class ValueKindBuilder implements ValueSink<ValueKind2> {

	private DenseMatrix3 matrix;

	public void setBlock(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
		// Each setBlock call starts a new matrix of rows × columns.
		matrix = new DenseMatrix3(rows, columns);
	}

	public void store(int row, int column, ValueKind2 value) {
		matrix.setEntry(row, column, value.doubleValue());
	}

	public ValueKind2 getValue() {
		// Always ZERO, whatever was stored.
		return ValueKind2.ZERO;
	}

	public DenseMatrix3 getMatrix() {
		return matrix;
	}
}
