package unnamed;

/**
 * Thrown when a matrix that must be square is not.
 */
public class MatrixShapeException extends DimensionException3 {
	private static final long serialVersionUID = 1L;

	public MatrixShapeException(int rows, int columns) {
		// The row and column counts go to DimensionException3 as its two numbers.
		super(rows, columns);
	}
}
