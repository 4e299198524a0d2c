package unnamed;

/**
 * A slice of a {@link HashIndex}: the table whose entries {@link ItemView} walks.
 */
public class ParentSlice {
	/**
	 * Fixed once the slice is made; the table is shared, not copied.
	 */
	public final HashIndex table;

	public ParentSlice(HashIndex table) {
		this.table = table;
	}
}
