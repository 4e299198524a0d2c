package unnamed;

/**
 * The owner that a {@link LazyComponent} hands to its factory with each value it asks for.
 */
public interface ValueOwner {
}
