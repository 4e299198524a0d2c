package unnamed;

/**
 * A sheet as a {@link CachingFactory} writes its cells into: rows by index.
 */
public interface Table {

	/** The row, or null if the sheet has none there. */
	TableRow getRow(int index);

	/**
	 * Creates the row at this index, for when getRow gives null.
	 */
	TableRow addRow(int index);
}
