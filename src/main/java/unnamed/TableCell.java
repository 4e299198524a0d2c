package unnamed;

/**
 * A cell of a {@link TableRow} that takes the value of an evaluated cell.
 */
public interface TableCell {

	/**
	 * Copies the evaluated cell's value into this cell.
	 */
	void setValue(ComponentInfo cell);
}
