/*
 * Writes an image as palette indexes. The bit width is set from the palette size, writePalette
 * emits four bytes per colour, and encodeRow packs each row's indexes into bytes.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Encodes pixels as indexes into a palette, 1, 4 or 8 bits each. */
public class PaletteIndexEncoder extends PixelEncoder {
	private final ColorPalette palette;
	private final int bitsPerPixel;

	public PaletteIndexEncoder(ColorPalette palette) {
		this.palette = palette;
		int count = palette.getColorCount();
		// Two or fewer colours take 1 bit, and up to 16 take 4.
		bitsPerPixel = count <= 2 ? 1 : count <= 16 ? 4 : 8;
	}

	public int getPaletteSize() {
		return palette.getColorCount();
	}

	public int getBitsPerPixel() {
		return bitsPerPixel;
	}

	public void writePalette(ChunkWriter2 writer) throws IOException {
		for (int i = 0; i < palette.getColorCount(); i++) {
			int rgb = palette.getColor(i);
			// The bytes go out blue, green, red, then a zero byte.
			writer.writeBytes(new byte[] { (byte) rgb, (byte) (rgb >> 8), (byte) (rgb >> 16), 0 });
		}
	}

	protected void encodeRow(BufferedImage image, int y, ByteArrayOutputStream out) {
		int bits = 0;
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			bits = bits << bitsPerPixel | palette.indexOf(0xFFFFFF & image.getRGB(x, y));
			count += bitsPerPixel;
			if (count == 8) {
				out.write(bits);
				bits = 0;
				count = 0;
			}
		}
		if (count > 0) {
			// Leftover bits move to the high end: 3 pixels at 4 bits leave 4 bits, shifted left by
			// 4.
			out.write(bits << 8 - count);
		}
	}
}
