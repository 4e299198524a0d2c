package unnamed;

/**
 * The base of the matchers: a mismatch is described by the item itself.
 */
public abstract class AbstractWritable<T> implements ItemStore<T> {

	public void addItem(Object item, ElementBuilder builder) {
		// The mismatch is described by appending the item's own value, as it is.
		builder.appendValue(item);
	}
}
