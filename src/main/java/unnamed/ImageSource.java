package unnamed;

/** A source of image data blocks, tile by tile and component by component. */
public interface ImageSource {
}
