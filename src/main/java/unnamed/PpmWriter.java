/*
 * Writes a PPM header with maximum sample 255, then every pixel's red, green and blue row by row,
 * as raw bytes or as decimal text.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** Writes a PPM image with 8-bit red, green and blue samples. */
public class PpmWriter extends AbstractNetpbmWriter {
	public PpmWriter(boolean binary) {
		super(binary);
	}

	public void writeImage(BufferedImage image, OutputStream out, Map params) throws WrappedException, IOException {
		writeHeader(out, binary ? '6' : '3', image);
		out.write(" 255\n".getBytes());
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int rgb = image.getRGB(x, y);
				// Shifts of 16, 8 and 0 take red, green and blue from the packed ARGB value and
				// drop alpha: 0xFF336699 gives 0x33, 0x66 and 0x99.
				for (int shift = 16; shift >= 0; shift -= 8) {
					int sample = rgb >> shift & 0xFF;
					if (binary) {
						out.write(sample);
					} else {
						out.write((sample + " ").getBytes());
					}
				}
			}
		}
	}
}
