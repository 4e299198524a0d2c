/*
 * Writes the image as PBM after the header: binary mode packs eight pixels per byte with the first
 * pixel in the high bit, plain mode writes '0' or '1' plus a space.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** Writes a PBM image: a pixel darker than middle grey is black (1). */
public class PbmWriter extends AbstractNetpbmWriter {
	public PbmWriter(boolean binary) {
		super(binary);
	}

	public void writeImage(BufferedImage image, OutputStream out, Map params) throws WrappedException, IOException {
		writeHeader(out, binary ? '4' : '1', image);
		out.write('\n');
		for (int y = 0; y < image.getHeight(); y++) {
			int bits = 0;
			int count = 0;
			for (int x = 0; x < image.getWidth(); x++) {
				int rgb = image.getRGB(x, y);
				// The integer mean of red, green and blue decides the pixel: a mean of 128 or more
				// is white (0), 127 or less is black (1).
				int bit = ((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3 > 127 ? 0 : 1;
				if (binary) {
					bits = bits << 1 | bit;
					if (++count == 8) {
						out.write(bits);
						bits = 0;
						count = 0;
					}
				} else {
					out.write(bit == 0 ? '0' : '1');
					out.write(' ');
				}
			}
			// A partial last byte is shifted to the top; e.g. 3 leftover bits shift left 5, so
			// each row starts a new byte.
			if (binary && count > 0) {
				out.write(bits << 8 - count);
			}
		}
	}
}
