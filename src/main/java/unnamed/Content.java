package unnamed;

/**
 * What a {@link ContentSource} gives.
 */
public interface Content {
}
