package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * The source of the raw image: the container's first image, run through the operations that apply to
 * {@link LayerConstants#RAW_IMAGE}.
 */
public final class RawImageReader2 extends RawImageSource {

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	@Nonnull
	public BufferedImage read(@Nonnull ImageContainer container) throws IOException {
		// The container must also be a ProgressListener, or the cast throws ClassCastException.
		return ((ProgressListener) container).getImage(0);
	}

	@Override
	@Nonnull
	public Dimension getDimensions(@Nonnull ImageContainer container) throws IOException {
		// Only the first image's size is given.
		return new Dimension(container.getWidth(0), container.getHeight(0));
	}

	@Override
	public int getDataSize(@Nonnull ImageContainer container) {
		return 1;
	}

	@Override
	@Nonnull
	public LayerConstants getMetadata() {
		return LayerConstants.RAW_IMAGE;
	}
}
