package unnamed;

/**
 * Takes an int value.
 */
public interface IntHandler {
}
