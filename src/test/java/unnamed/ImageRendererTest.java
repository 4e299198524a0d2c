package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ImageRendererTest {

	@Test
	void rendersEachPixelFromItsChannelSamples() {
		final int[][][] samples = { { { 1, 2, 3 }, { 4, 5, 6 } } };
		final ImageRenderer gray = new ImageRenderer() {
			public int getChannels() {
				return 1;
			}

			public int shade(int[][][] buf, int x, int y, SizeReport report) {
				return buf[0][y][x] * 10;
			}
		};
		final BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		gray.render(samples, image, new SizeReport(new LayoutNode(3, 2, 8), 0, 0, 0, 0));
		assertEquals(30, image.getRGB(2, 0) & 0xffffff);
		assertEquals(40, image.getRGB(0, 1) & 0xffffff);
	}
}
