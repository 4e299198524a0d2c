package unnamed;

/**
 * A row of a {@link Table}: cells by column.
 */
public interface TableRow {

	/** The cell, or null if the row has none there. */
	TableCell getCell(int column);

	TableCell addCell(int column);
}
