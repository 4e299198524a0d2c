package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * The reader that a {@link RawImageSource} reads through: the sizes of its images and their thumbnails
 * (the members of {@link javax.imageio.ImageReader} of the same names).
 */
public interface ImageContainer {

	/**
	 * Indices follow ImageReader: images and thumbnails are counted from 0.
	 */
	int getWidth(int imageIndex) throws IOException;

	int getHeight(int imageIndex) throws IOException;

	int getNumThumbnails(int imageIndex) throws IOException;

	BufferedImage readThumbnail(int imageIndex, int thumbnailIndex) throws IOException;
}
