package unnamed;

/**
 * Common base of the simple variants.
 */
public abstract class SimpleBase {
}
