/*
 * Checks that the decoder reads one channel of 8-bit samples, asks the renderer for the colour of
 * each pixel, and refuses a target image of a different size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class ImageDecoderTest {

	@Test
	void decodesPlanarSamplesAndRendersEachPixel() throws Exception {
		final ImageRenderer gray = new ImageRenderer() {
			public int getChannels() {
				return 1;
			}

			public int shade(int[][][] buf, int x, int y, SizeReport report) {
				return buf[0][y][x] * 10;
			}
		};
		final ImageDecoder decoder = new ImageDecoder(gray);
		final BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		final SizeReport report = new SizeReport(new LayoutNode(3, 2, 8), 0, 0, 0, 0);
		decoder.decodeImage(new ByteArrayInputStream(new byte[] { 1, 2, 3, 4, 5, 6 }), image, report, new ByteArrayUtil());
		// The six bytes fill the 3×2 plane row by row, so (2, 0) holds 3 and (0, 1) holds 4. Times
		// 10, these give 30 and 40.
		assertEquals(30, image.getRGB(2, 0) & 0xffffff);
		assertEquals(40, image.getRGB(0, 1) & 0xffffff);

		final BufferedImage small = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		// The report still describes a 3×2 layout, and decoding into a 2×2 image fails with
		// IOException.
		assertThrows(IOException.class, () -> decoder.decodeImage(new ByteArrayInputStream(new byte[6]), small, report, new ByteArrayUtil()));
	}
}
