package unnamed;

/**
 * A primary and a secondary sort order.
 */
public interface SortInfo {
	/**
	 * The order compared first.
	 */
	int getPrimaryOrder();

	int getSecondaryOrder();
}
