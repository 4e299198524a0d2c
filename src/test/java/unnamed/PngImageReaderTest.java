/*
 * Encodes images to PNG with ImageIO's own writer, then decodes them with ImageIo and compares
 * every pixel with the source. One test covers an 11x7 RGB image and an interlaced 2-bit palette
 * image with a transparent entry. The other swaps the image data chunk for rows using an undefined
 * filter and expects DataException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import org.junit.jupiter.api.Test;

class PngImageReaderTest {

	private static byte[] png(BufferedImage image, boolean interlaced) throws Exception {
		ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		// MODE_DEFAULT lets the writer interlace; MODE_DISABLED writes rows in order.
		param.setProgressiveMode(interlaced ? ImageWriteParam.MODE_DEFAULT : ImageWriteParam.MODE_DISABLED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out);
		writer.setOutput(stream);
		writer.write(null, new IIOImage(image, null, null), param);
		// Closing the stream flushes its cached bytes into out before they are read.
		stream.close();
		return out.toByteArray();
	}

	private static void assertSamePixels(BufferedImage expected, BufferedImage actual) {
		for (int y = 0; y < expected.getHeight(); y++) {
			for (int x = 0; x < expected.getWidth(); x++) {
				assertEquals(expected.getRGB(x, y), actual.getRGB(x, y), x + "," + y);
			}
		}
	}

	@Test
	void decodesRgbRowsAndAnInterlacedPaletteImageWithTransparencyThroughTheFrontEnd() throws Exception {
		BufferedImage rgb = new BufferedImage(11, 7, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 77; i++) {
			// Each pixel gets a distinct colour; the largest, at i = 76, is 76 * 197895 =
			// 15040020, below 2^24.
			rgb.setRGB(i % 11, i / 11, i * 0x030507);
		}
		byte[] data = png(rgb, false);
		assertEquals(Token.PNG, ImageIo.detectFormat(data));
		assertEquals(new Dimension(11, 7), ImageIo.readDimensions(data));
		assertSamePixels(rgb, ImageIo.decodeBytes(data));

		// Four palette entries; the last has alpha 0, so it is transparent.
		byte[] r = { 0, (byte) 255, 0, 10 }, g = { 0, 0, (byte) 255, 20 }, b = { 0, 0, 0, 30 }, a = { (byte) 255, (byte) 255, (byte) 255, 0 };
		BufferedImage indexed = new BufferedImage(13, 9, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(2, 4, r, g, b, a));
		for (int i = 0; i < 117; i++) {
			// i % 4 cycles through all four entries, including the transparent one.
			indexed.getRaster().setSample(i % 13, i / 13, 0, i % 4);
		}
		data = png(indexed, true);
		ImageInfo2 info = ImageIo.readImageInfo(data);
		// readImageInfo reports both interlacing and palette use.
		assertEquals(true, info.isProgressive);
		assertEquals(true, info.usesPalette);
		assertSamePixels(indexed, ImageIo.decodeBytes(data));
	}

	@Test
	void refusesAnUnknownRowFilter() throws Exception {
		byte[] data = png(new BufferedImage(2, 2, BufferedImage.TYPE_BYTE_GRAY), false);
		// the image data: replace it by one row with filter type 9
		java.util.zip.Deflater deflater = new java.util.zip.Deflater();
		// Six bytes are two rows of the 2-pixel gray image, each a filter byte and two samples;
		// the first row's filter byte is 9.
		deflater.setInput(new byte[] { 9, 0, 0, 0, 0, 0 });
		deflater.finish();
		byte[] packed = new byte[64];
		int n = deflater.deflate(packed);
		// The 4-byte length field comes before the type, so at marks the start of the chunk.
		int at = indexOf(data, "IDAT") - 4;
		// Chunk lengths are big-endian.
		int length = (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | data[at + 3] & 0xFF;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(data, 0, at);
		// n fits in the low byte because packed holds only 64 bytes.
		out.write(new byte[] { 0, 0, 0, (byte) n, 'I', 'D', 'A', 'T' });
		out.write(packed, 0, n);
		// The 4-byte CRC field is written as zeros.
		out.write(new byte[4]);
		// Skips the old chunk: 4 length + 4 type + its data + 4 CRC = 12 + length bytes.
		out.write(data, at + 12 + length, data.length - at - 12 - length);
		assertThrows(DataException.class, () -> ImageIo.decodeBytes(out.toByteArray()));
	}

	private static int indexOf(byte[] data, String text) {
		// If the text is absent, the loop runs past the end and the String constructor throws
		// IndexOutOfBoundsException.
		for (int i = 0;; i++) {
			if (new String(data, i, 4, java.nio.charset.StandardCharsets.ISO_8859_1).equals(text)) {
				return i;
			}
		}
	}
}
