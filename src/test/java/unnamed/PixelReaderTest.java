/*
 * Checks that PixelReader returns only the three colour channels of a pixel in an image that
 * stores an alpha byte.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class PixelReaderTest {

	@Test
	void channelsOfAnImageWithAlphaSkipTheAlphaByte() {
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_4BYTE_ABGR);
		image.setRGB(0, 0, 0x80102030);
		// setRGB takes an ARGB int, so 0x80 is the alpha value and is dropped from the result.
		assertArrayEquals(new int[] { 0x10, 0x20, 0x30 }, new PixelReader(image).getChannels(0, 0));
	}
}
