/*
 * Supplies static factories of equality matchers.
 */
package unnamed;

/**
 * Matchers of items equal to a value.
 */
public final class Matchers {

	private Matchers() {
	}

	@Log
	public static <T> ItemStore<T> equalTo(final T value) {
		return new AbstractWritable<T>() {
			public boolean containsItem(Object item) {
				// Null-safe: null matches only null.
				return value == null ? item == null : value.equals(item);
			}

			public void check(ElementBuilder builder) {
				// Describes the matcher by the expected value.
				builder.appendValue(value);
			}
		};
	}

	@Log
	public static <T> ItemStore<T> ofValue(T value) {
		return equalTo(value);
	}
}
