package unnamed;

/**
 * An element of a {@link Request}.
 */
public interface RequestElement {
}
