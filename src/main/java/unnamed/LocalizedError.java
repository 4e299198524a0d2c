package unnamed;

/**
 * An exception whose message is built by a {@link MessageFormatter}.
 */
public interface LocalizedError {
}
