package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Decodes run-length encoded BMP pixels (RLE8 and RLE4).
 */
public class RlePixelDecoder extends PixelDecoder {
	public RlePixelDecoder(Layout16 header, byte[] palette, byte[] data) {
		super(header, palette, data);
	}

	private int samplesPerByte() throws DataException {
		if (header.bitsPerPixel == 8) {
			return 1;
		} else if (header.bitsPerPixel == 4) {
			return 2;
		}
		// Only 8 and 4 bits per pixel are run-length decoded; any other depth throws with the
		// depth as its message.
		throw new DataException("" + header.bitsPerPixel);
	}

	/** The colours of the one or two samples of a byte. */
	private int[] colors(int b) {
		if (header.bitsPerPixel == 8) {
			return new int[] { lookupColor(b) };
		}
		// At 4 bits the high nibble is the first pixel.
		return new int[] { lookupColor(b >> 4), lookupColor(b & 0x0F) };
	}

	/** Sets count pixels from x on, cycling through the colours; returns count. */
	private int setRun(BufferedImage image, int[] colors, int count, int x, int y) {
		for (int i = 0; i < count; i++, x++) {
			// Pixels outside the image are dropped, but x still advances by the full count.
			if (x >= 0 && x < header.width && y >= 0 && y < header.height) {
				image.setRGB(x, y, colors[i % colors.length]);
			}
		}
		return count;
	}

	private int next() throws DataException, IOException {
		return 0xFF & reader.readByte("", input, "");
	}

	public void decodeInto(BufferedImage image) throws DataException, IOException {
		int x = 0;
		// Rows are stored bottom-up, so decoding starts at the last row.
		int y = header.height - 1;
		while (true) {
			int count = next();
			int value = next();
			if (count > 0) {
				x += setRun(image, colors(value), count, x, y);
			} else if (value == 0) {
				// end of line
				y--;
				x = 0;
			} else if (value == 1) {
				// end of bitmap
				return;
			} else if (value == 2) {
				// A delta moves right by the first byte and up by the second, and rows count down.
				x += next();
				y -= next();
			} else {
				// absolute run of value samples, padded to an even byte count
				int perByte = samplesPerByte();
				// Example: 5 samples at 4 bits need 3 bytes, and 4 are read to keep the count
				// even.
				int size = (value + perByte - 1) / perByte;
				byte[] bytes = reader.readBytes("", size + size % 2, input, "");
				for (int written = 0, i = 0; written < value; i++) {
					// The last byte may give only one sample, so the run length is capped by what
					// is left.
					int n = setRun(image, colors(0xFF & bytes[i]), Math.min(value - written, perByte), x, y);
					written += n;
					x += n;
				}
			}
		}
	}
}
