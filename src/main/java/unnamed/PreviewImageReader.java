/*
 * Decodes every thumbnail of image 0 and returns the one with the largest pixel area.
 * getDimensions decodes them all again to measure that one, and getDataSize reports how many
 * thumbnails image 0 has, or 0 when the count can't be read.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The source of the full size preview: the largest thumbnail that the container holds for its first image.
 */
public final class PreviewImageReader extends RawImageSource {

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	@Nonnull
	public BufferedImage read(@Nonnull ImageContainer container) throws IOException {
		BufferedImage largest = null;
		for (int i = 0; i < container.getNumThumbnails(0); i++) {
			BufferedImage thumbnail = container.readThumbnail(0, i);
			// The strict comparison keeps the earlier of equal areas: 160x120 then 120x160 both
			// give 19200, so the first one stays.
			if (largest == null || thumbnail.getWidth() * thumbnail.getHeight() > largest.getWidth() * largest.getHeight()) {
				largest = thumbnail;
			}
		}
		// With no thumbnails the loop never runs, and throwing keeps the non-null result.
		if (largest == null) {
			throw new IOException();
		}
		return largest;
	}

	@Override
	@Nonnull
	public Dimension getDimensions(@Nonnull ImageContainer container) throws IOException {
		BufferedImage preview = read(container);
		return new Dimension(preview.getWidth(), preview.getHeight());
	}

	@Override
	public int getDataSize(@Nonnull ImageContainer container) {
		try {
			return container.getNumThumbnails(0);
		} catch (IOException e) {
			return 0;
		}
	}

	@Override
	@Nonnull
	public LayerConstants getMetadata() {
		return LayerConstants.FULL_SIZE_PREVIEW;
	}
}
