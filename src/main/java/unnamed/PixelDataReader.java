package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Decodes uncompressed BMP pixels: one sample after the other, each row padded to four bytes.
 */
public abstract class PixelDataReader extends PixelDecoder {
	public PixelDataReader(Layout16 header, byte[] palette, byte[] data) {
		super(header, palette, data);
	}

	public abstract int readSample() throws DataException, IOException;

	public abstract void alignToWord() throws DataException, IOException;

	public void decodeInto(BufferedImage image) throws DataException, IOException {
		// BMP rows run bottom to top, so y counts down.
		for (int y = header.height - 1; y >= 0; y--) {
			for (int x = 0; x < header.width; x++) {
				image.setRGB(x, y, readSample());
			}
			// Skips the row's padding to four bytes before the next row starts.
			alignToWord();
		}
	}
}
