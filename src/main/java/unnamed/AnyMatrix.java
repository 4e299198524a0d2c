package unnamed;

/** The shape of a matrix, of real numbers or of field elements. */
public interface AnyMatrix {

	/**
	 * Only the shape, so sizes can be checked whatever the entries are.
	 */
	int getRowDimension();

	int getColumnDimension();
}
