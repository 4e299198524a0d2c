package unnamed;

/**
 * A matrix that keeps its entries in a two-dimensional array.
 */
public class DenseMatrix2 extends DenseMatrix3 {
	private static final long serialVersionUID = 1L;

	/**
	 * Adds no behaviour; both constructors pass straight to DenseMatrix3.
	 */
	public DenseMatrix2(int rows, int columns) {
		super(rows, columns);
	}

	public DenseMatrix2(double[][] data) {
		super(data);
	}
}
