package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ConvolveFilterTest {

	/** Without a destination the filter makes one in the source's colour model, so a half-transparent image stays so. */
	@Test
	void keepsAlphaWithoutADestination() {
		BufferedImage src = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 4; y++)
			for (int x = 0; x < 4; x++)
				src.setRGB(x, y, 0x80336699);
		BufferedImage out = new ConvolveFilter(new float[] { 0, 0, 0, 0, 1, 0, 0, 0, 0 }).filter(src, null);
		assertEquals(0x80, out.getRGB(1, 1) >>> 24);
	}
}
