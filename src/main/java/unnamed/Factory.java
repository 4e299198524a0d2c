package unnamed;

/**
 * Marks a factory of functions.
 */
public interface Factory {
}
