package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Encodes the pixels of an image as BMP pixel data: bottom row first, each row padded to four bytes. */
public abstract class PixelEncoder {
	public abstract int getPaletteSize();

	public abstract int getBitsPerPixel();

	public abstract void writePalette(ChunkWriter2 writer) throws IOException;

	/** Writes the pixels of one row. */
	protected abstract void encodeRow(BufferedImage image, int y, ByteArrayOutputStream out);

	public byte[] encode(BufferedImage image) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Bottom row first, as BMP stores rows.
		for (int y = image.getHeight() - 1; y >= 0; y--) {
			encodeRow(image, y, out);
			// Every row starts on a multiple of four, so a 10-byte row gets 2 zero bytes.
			while (out.size() % 4 != 0) {
				out.write(0);
			}
		}
		return out.toByteArray();
	}
}
