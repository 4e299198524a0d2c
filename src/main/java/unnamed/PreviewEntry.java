package unnamed;

import java.awt.image.BufferedImage;

/**
 * A preview image that the render dialog keeps for a file, with the file's time and whether it is still loading.
 */
public class PreviewEntry {

	public final RenderDialog owner;
	/**
	 * The image field is public and mutable. getImage reads the same field.
	 */
	public BufferedImage image;
	/**
	 * lastModified starts at 0 and loading at false until they are set.
	 */
	public long lastModified;
	public boolean loading;

	public PreviewEntry(RenderDialog owner, BufferedImage image) {
		this.owner = owner;
		this.image = image;
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public long getLastModified() {
		return lastModified;
	}
}
