/*
 * Serves the first image of an ImageContainer as the whole result. The image is read through
 * ProgressListener.getImage(0) and the size through the container's width and height at index 0.
 * The reader always reports itself available and reports a data size of 1.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * A reader that returns the first image of the container directly.
 */
public final class SingleImageReader extends RawImageSource {

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	@Nonnull
	public BufferedImage read(@Nonnull ImageContainer comic) throws IOException {
		// The container must also be a ProgressListener; otherwise the cast throws
		// ClassCastException.
		return ((ProgressListener)comic).getImage(0);
	}

	@Override
	@Nonnull
	public Dimension getDimensions(@Nonnull ImageContainer comic) throws IOException {
		return new Dimension(comic.getWidth(0), comic.getHeight(0));
	}

	@Override
	public int getDataSize(@Nonnull ImageContainer comic) {
		return 1;
	}

	@Override
	@Nonnull
	public String toString() {
		return ReaderNames.decode("");
	}

	@Override
	@Nonnull
	public LayerConstants getMetadata() {
		return LayerConstants.SINGLE_IMAGE;
	}
}
