package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * The header of a PNM image (PBM, PGM or PPM): its size, whether the samples are raw bytes or text,
 * and how one pixel is read.
 */
public abstract class PnmHeader {
	public final int width;
	public final int height;
	public final boolean raw;

	public PnmHeader(int width, int height, boolean raw) {
		this.width = width;
		this.height = height;
		this.raw = raw;
	}

	public abstract String getFormatName();

	public abstract String getDescription();

	public abstract Token getDataType();

	public abstract int getMinimumBits();

	public abstract int getBands();

	public abstract int getComponentCount();

	/** Called at the end of each row. */
	public abstract void reset();

	/** Reads one pixel, as ARGB, from text samples. */
	public abstract int readPixel(HeaderTokenizer tokenizer) throws IOException;

	/** Reads one pixel, as ARGB, from raw samples. */
	public abstract int readPixel(InputStream stream) throws IOException;

	/** Reads the pixels that follow the header into the image. */
	public void readInto(BufferedImage image, InputStream stream) throws IOException {
		HeaderTokenizer tokenizer = raw ? null : new HeaderTokenizer(stream);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pixels are filled row by row, left to right, which is the order the samples
				// follow the header.
				image.setRGB(x, y, raw ? readPixel(stream) : readPixel(tokenizer));
			}
			// reset runs once per row, after the row's last pixel, so per-row state in the
			// subclass starts fresh for the next row.
			reset();
		}
	}
}
