package unnamed;

/** An element wrapped by {@link WrappingIterator}. */
public interface Wrapper {
}
