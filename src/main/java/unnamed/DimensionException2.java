package unnamed;

/**
 * Thrown when the rows and columns of two matrices do not agree.
 */
public class DimensionException2 extends LocalizedArgumentException2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Both shapes go to the message as rows then columns, the wrong shape first.
	 */
	public DimensionException2(int wrongRows, int wrongColumns, int expectedRows, int expectedColumns) {
		super(ErrorConstants.DIMENSIONS_MISMATCH, wrongRows, wrongColumns, expectedRows, expectedColumns);
	}
}
