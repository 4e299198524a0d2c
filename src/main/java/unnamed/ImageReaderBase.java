package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * A codec of one image format: reads an image, its size and its description from an image source.
 */
public abstract class ImageReaderBase extends ByteArrayUtil {
	public abstract String getFormatName();

	public abstract Token[] getFormats();

	public abstract String[] getSuffixes();

	public abstract BufferedImage readImage(ImageInputSource source, Map params) throws DataException, IOException;

	public abstract Dimension getImageSize(ImageInputSource source, Map params) throws DataException, IOException;

	public abstract ImageInfo2 readImageInfo(ImageInputSource source, Map params) throws DataException, IOException;

	public abstract String readStringMetadata(ImageInputSource source, Map params) throws DataException, IOException;

	public abstract byte[] readRawBytes(ImageInputSource source, Map params) throws DataException, IOException;

	public abstract byte[] transformBytes(byte[] image, byte[] profile);

	public abstract boolean printDetails(PrintWriter out, ImageInputSource source) throws DataException, IOException;

	public ImageInfo2 readImageInfo(ImageInputSource source) throws DataException, IOException {
		return readImageInfo(source, null);
	}

	/** The factory for decoded images: plain RGB (or grey) images. */
	public ImageProvider getImageFactory(Map params) {
		return new ImageProvider() {
			public BufferedImage createImage(int width, int height, boolean hasAlpha) {
				return new BufferedImage(width, height, hasAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			}

			public BufferedImage createSubImage(int width, int height, boolean hasAlpha) {
				return hasAlpha ? createImage(width, height, true) : new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
			}
		};
	}
}
