package unnamed;

/**
 * A matcher: tells whether an item matches, and can describe why one does not.
 */
public interface ItemStore<T> extends Buildable {

	/**
	 * Any object may be passed in, not only a T.
	 */
	boolean containsItem(Object item);

	/** Describes why the item does not match. */
	void addItem(Object item, ElementBuilder builder);
}
