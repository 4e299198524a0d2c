package unnamed;

/**
 * An input of image data that a {@link DiscardHandler} skips.
 */
public interface ImageInput {
}
