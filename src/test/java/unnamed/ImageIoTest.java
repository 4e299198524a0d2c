package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ImageIoTest {

	@Test
	void writesAndReadsPnmAndBmpImagesThroughTheFrontEnd() throws Exception {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 0xff0000);
		image.setRGB(2, 1, 0x00ff80);
		for (Token format : new Token[] { Token.PPM, Token.BMP }) {
			byte[] data = ImageIo.encodeImage(image, format, null);
			assertEquals(format, ImageIo.detectFormat(data));
			assertEquals(new Dimension(3, 2), ImageIo.readDimensions(data));
			BufferedImage read = ImageIo.decodeBytes(data);
			assertEquals(0xff0000, read.getRGB(0, 0) & 0xffffff);
			assertEquals(0x00ff80, read.getRGB(2, 1) & 0xffffff);
			assertNull(ImageIo.readIcc(data));
		}
	}
}
