/*
 * Runs images through the ImageIo front end in PPM and BMP. For each format it encodes, detects
 * the format, reads the size and decodes again, and there is no ICC profile to find. It also
 * decodes hand-written PGM, PPM and PBM data.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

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
			// The mask drops alpha so that only RGB is compared.
			assertEquals(0xff0000, read.getRGB(0, 0) & 0xffffff);
			assertEquals(0x00ff80, read.getRGB(2, 1) & 0xffffff);
			assertNull(ImageIo.readIcc(data));
		}
	}

	@Test
	void readsTheTwoByteSamplesOfPgmAndPpmImagesWhoseMaximumExceeds255() throws Exception {
		ByteArrayOutputStream pgm = new ByteArrayOutputStream();
		// A maximum of 65535 gives two big-endian bytes per sample. 0xFFFF reads as white, and
		// 0x8000 reads as 0x7F, about half of 255.
		pgm.write("P5\n2 1\n65535\n".getBytes("US-ASCII"));
		pgm.write(new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0x80, 0 });
		BufferedImage grey = ImageIo.decodeBytes(pgm.toByteArray());
		assertEquals(0xffffff, grey.getRGB(0, 0) & 0xffffff);
		assertEquals(0x7f7f7f, grey.getRGB(1, 0) & 0xffffff);
		ByteArrayOutputStream ppm = new ByteArrayOutputStream();
		ppm.write("P6\n1 1\n65535\n".getBytes("US-ASCII"));
		ppm.write(new byte[] { (byte) 0xff, (byte) 0xff, (byte) 0x80, 0, 0, 0 });
		// The red sample 0xFFFF gives ff, the green 0x8000 gives 7f and the blue 0 gives 00.
		assertEquals(0xff7f00, ImageIo.decodeBytes(ppm.toByteArray()).getRGB(0, 0) & 0xffffff);
	}

	@Test
	void readsOneAsBlackAndZeroAsWhiteInPlainAndRawPbmImages() throws Exception {
		BufferedImage plain = ImageIo.decodeBytes("P1\n2 1\n1 0\n".getBytes("US-ASCII"));
		assertEquals(0x000000, plain.getRGB(0, 0) & 0xffffff);
		assertEquals(0xffffff, plain.getRGB(1, 0) & 0xffffff);
		// In raw P4, 0x80 holds the two pixels as its top bits, 1 then 0, so black then white.
		BufferedImage raw = ImageIo.decodeBytes(new byte[] { 'P', '4', '\n', '2', ' ', '1', '\n', (byte) 0x80 });
		assertEquals(0x000000, raw.getRGB(0, 0) & 0xffffff);
		assertEquals(0xffffff, raw.getRGB(1, 0) & 0xffffff);
	}
}
