package unnamed;

/**
 * Reads the samples of an image and hands them to the renderer that turns them into pixels.
 */
public abstract class ImageDataReader {

	/**
	 * Set once; a subclass passes everything it reads to this one renderer.
	 */
	protected final ImageRenderer renderer;

	public ImageDataReader(ImageRenderer renderer) {
		this.renderer = renderer;
	}
}
