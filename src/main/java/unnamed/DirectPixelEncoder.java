/*
 * Encodes rows as three bytes per pixel with no palette, so the palette size is zero and nothing
 * is written for it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

/** Encodes pixels as 24-bit blue, green, red. */
public class DirectPixelEncoder extends PixelEncoder {
	public int getPaletteSize() {
		return 0;
	}

	public int getBitsPerPixel() {
		return 24;
	}

	public void writePalette(ChunkWriter2 writer) {
	}

	protected void encodeRow(BufferedImage image, int y, ByteArrayOutputStream out) {
		for (int x = 0; x < image.getWidth(); x++) {
			int rgb = image.getRGB(x, y);
			// getRGB keeps blue in the low byte, so blue goes out first, then green and red.
			out.write(rgb & 0xFF);
			out.write(rgb >> 8 & 0xFF);
			out.write(rgb >> 16 & 0xFF);
		}
	}
}
