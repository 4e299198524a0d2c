package unnamed;

/**
 * Marks a transform of data of the given kind.
 */
public interface Transform<T> {
}
