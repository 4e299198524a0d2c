package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;

/**
 * A codec of one image format: reads an image, its size and its description from an image source.
 */
public abstract class ImageReaderBase extends ByteArrayUtil {
	/** Whether the codecs print what they read. */
	public static final boolean DEBUG = false;

	public abstract String getFormatName();

	public abstract BufferedImage readImage(ImageInputSource source, Map params) throws DataException, IOException;

	public abstract Dimension getImageSize(ImageInputSource source, Map params) throws DataException, IOException;

	// The codecs name their jobs in two ways (the BMP and PNM codecs one way, the JPEG codec the other): each codec
	// writes one name of each pair, the other name points at it.

	public Token[] getFormats() {
		// Each name of a pair calls the other, so a codec must override one name of each pair.
		// Overriding neither recurses until StackOverflowError.
		return getSupportedTypes();
	}

	public Token[] getSupportedTypes() {
		return getFormats();
	}

	public String[] getSuffixes() {
		return getExtensions();
	}

	public ImageInfo2 readImageInfo(ImageInputSource source, Map params) throws DataException, IOException {
		return getImageInfo(source, params);
	}

	public ImageInfo2 getImageInfo(ImageInputSource source, Map params) throws DataException, IOException {
		return readImageInfo(source, params);
	}

	public String readStringMetadata(ImageInputSource source, Map params) throws DataException, IOException {
		return getCommentText(source, params);
	}

	public String getCommentText(ImageInputSource source, Map params) throws DataException, IOException {
		return readStringMetadata(source, params);
	}

	public byte[] readRawBytes(ImageInputSource source, Map params) throws DataException, IOException {
		return getImageBytes(source, params);
	}

	public byte[] getImageBytes(ImageInputSource source, Map params) throws DataException, IOException {
		return readRawBytes(source, params);
	}

	public byte[] transformBytes(byte[] image, byte[] profile) {
		return decodeBytes(image, profile);
	}

	public byte[] decodeBytes(byte[] image, byte[] profile) {
		return transformBytes(image, profile);
	}

	public boolean printDetails(PrintWriter out, ImageInputSource source) throws DataException, IOException {
		return printInfo(out, source);
	}

	public boolean printInfo(PrintWriter out, ImageInputSource source) throws DataException, IOException {
		return printDetails(out, source);
	}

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
				// Without alpha a sub-image is 8-bit grey; with alpha it is the same ARGB image
				// that createImage makes.
				return hasAlpha ? createImage(width, height, true) : new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
			}
		};
	}

	/** The codecs of the formats that the program reads, the front end ({@link ImageIo}) asks each in turn. */
	public static ImageReaderBase[] getReaders() {
		// New codecs are made on each call. Their order is the order in which they are asked, so
		// an earlier codec gets the first chance at a format.
		return new ImageReaderBase[] { new BmpImageReader(), new PnmImageReaderWriter(), new ImageInfoReader(), new PngImageReader() };
	}

	public boolean canHandle(Token format) {
		Token[] formats = getFormats();
		for (int i = 0; i < formats.length; i++) {
			// Formats are matched with equals.
			if (formats[i].equals(format)) {
				return true;
			}
		}
		return false;
	}

	public boolean canHandleName(String fileName) {
		// The suffix match ignores case, so a suffix "png" matches "PHOTO.PNG".
		String name = fileName.toLowerCase();
		String[] suffixes = getExtensions();
		for (int i = 0; i < suffixes.length; i++) {
			if (name.endsWith(suffixes[i].toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public String[] getExtensions() {
		return getSuffixes();
	}

	public ImageInfo2 readInfo(ImageInputSource source) throws DataException, IOException {
		return readImageInfo(source, null);
	}

	public ImageInfo2 readInfo(ImageInputSource source, Map params) throws DataException, IOException {
		return readImageInfo(source, params);
	}

	public String readText(ImageInputSource source) throws DataException, IOException {
		return readStringMetadata(source, null);
	}

	public String readTextWith(ImageInputSource source, Map params) throws DataException, IOException {
		return readStringMetadata(source, params);
	}

	public Dimension readDimensions(ImageInputSource source, Map params) throws DataException, IOException {
		return getImageSize(source, params);
	}

	/** The metadata of the image; none for formats that hold none. */
	public TokenSource readMetadata(ImageInputSource source, Map params) throws DataException, IOException {
		return null;
	}

	/** The findings of a check of the file's structure; none for formats that are not checked. */
	public ErrorLog readMetadata(ImageInputSource source) throws DataException, IOException {
		return null;
	}

	/** All images of the source: one for the formats that hold one. */
	public ArrayList listImages(ImageInputSource source) throws DataException, IOException {
		ArrayList images = new ArrayList();
		// Reads with null params, so a codec's readImage must accept null.
		images.add(readImage(source, null));
		return images;
	}

	public void writeImage(BufferedImage image, OutputStream out, Map params) throws WrappedException, IOException {
		// Writing fails unless a codec overrides this; the exception names the format.
		throw new WrappedException(getFormatName());
	}
}
