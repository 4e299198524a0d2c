package unnamed;

/**
 * The place of a cell in its sheet.
 */
public interface Position {

	/**
	 * The row index comes first, then the column index.
	 */
	int getRowIndex();

	int getColumnIndex();
}
