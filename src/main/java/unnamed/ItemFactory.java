/*
 * Builds matchers that accept any instance of a given class, subclasses included, and describe
 * themselves by the class's full name.
 */
package unnamed;

/**
 * Matchers of the instances of a class.
 */
public final class ItemFactory {

	private ItemFactory() {
	}

	@Log
	public static <T> ItemStore<T> forClass(final Class<T> type) {
		return new AbstractWritable<T>() {
			public boolean containsItem(Object item) {
				// isInstance is false for null, so a null item never matches.
				return type.isInstance(item);
			}

			public void check(ElementBuilder builder) {
				builder.appendValue(type.getName());
			}
		};
	}
}
