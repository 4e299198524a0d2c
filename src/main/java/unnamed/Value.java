package unnamed;

/**
 * A value that a formula function takes or gives back.
 */
public interface Value {
}
