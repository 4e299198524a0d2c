package unnamed;

/**
 * An item of an {@link ItemList2} with its type code.
 */
public interface TypedItem {

	/**
	 * The type code the item is tagged with.
	 */
	int getType();
}
