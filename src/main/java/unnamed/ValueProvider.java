package unnamed;

/** Hands out the two values of a kind: its default and its alternate. */
public interface ValueProvider<T> {

	T defaultValue();

	T alternateValue();
}
