package unnamed;

/**
 * A matcher of items of one type, found from the parameter of its {@code accepts} method;
 * null and items of other types don't match.
 */
public abstract class TypedMatcher<T> extends AbstractWritable<T> {
	/**
	 * Found once per instance from the subclass's accepts parameter type, since T is erased at run
	 * time.
	 */
	private final Class<?> expectedType = new ClassKey("accepts", 1, 0).resolve(getClass());

	public abstract boolean accepts(T item);

	public void writeValue(T item, ElementBuilder builder) {
		super.addItem(item, builder);
	}

	@SuppressWarnings("unchecked")
	public final boolean containsItem(Object item) {
		return item != null && expectedType.isInstance(item) && accepts((T) item);
	}

	@SuppressWarnings("unchecked")
	public final void addItem(Object item, ElementBuilder builder) {
		// Null and items of another type go to the superclass instead of writeValue.
		if (item == null || !expectedType.isInstance(item)) {
			super.addItem(item, builder);
		} else {
			writeValue((T) item, builder);
		}
	}
}
