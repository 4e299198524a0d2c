package unnamed;

/**
 * A key that sorts by the order of its target.
 */
public interface SortKey {
	/**
	 * The key whose order this one sorts by.
	 */
	SortKey getTarget();

	SortInfo getSortInfo();
}
