package unnamed;

/**
 * Fluent interface for describing values as named elements, plain values, lists and nested
 * Buildables; each call returns an ElementBuilder so calls chain.
 */
public interface ElementBuilder {
	ElementBuilder element(String name);
	
	ElementBuilder child(Buildable builder);

	<T> ElementBuilder list(String name, String itemName, String typeName, Iterable<T> values);

	ElementBuilder children(String name, String itemName, String typeName, Iterable<? extends Buildable> builders);

	ElementBuilder value(Object value);

	<T> ElementBuilder values(String name, String itemName, String typeName, T... values);

	/**
	 * Interface fields are implicitly public static final, so this one NullBuilder is shared by
	 * all users.
	 */
	ElementBuilder FACTORY = new NullBuilder();

	// the names the matchers use
	default ElementBuilder appendText(String text) { return element(text); }
	/**
	 * Each alias only forwards, text to element(String), objects to value and Buildables to child,
	 * so implementations need not override them.
	 */
	default ElementBuilder add(String text) { return element(text); }
	default ElementBuilder report(String text) { return element(text); }
	default ElementBuilder appendValue(Object value) { return value(value); }
	default ElementBuilder appendDescriptionOf(Buildable builder) { return child(builder); }
	default ElementBuilder add(Buildable builder) { return child(builder); }
	default ElementBuilder element(Buildable builder) { return child(builder); }
}
