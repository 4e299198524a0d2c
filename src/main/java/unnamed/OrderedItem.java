package unnamed;

/**
 * Something with a place in an order.
 */
public interface OrderedItem {

	/**
	 * The item's place in the order.
	 */
	int getOrder();
}
