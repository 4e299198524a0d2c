package unnamed;

/**
 * The error that an {@link Either} holds instead of a value.
 */
public interface ErrorDetail {
}
