/*
 * Writes a 5 by 3 RGB image as TIFF through ImageIO and reads it back with TiffReader. The checks
 * are the first directory's width, two corner pixels of the thumbnail rebuilt from its strips, and
 * that a damaged header is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class TiffReaderTest {

	@Test
	void readsTheDirectoryAndStripsOfATiffWrittenByTheJdk() throws Exception {
		BufferedImage image = new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 0x102030);
		image.setRGB(4, 2, 0xA0B0C0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "tiff", out);
		byte[] file = out.toByteArray();

		FileIndex index = new TiffReader(true).readImageNoMap(new ByteArraySource(file), true, ErrorLog.newDefault());
		IfdDirectory first = (IfdDirectory) index.entries.get(0);
		// Tag 256 is the image width, found by its tag in the first directory.
		assertEquals(5, first.findEntry(new Segment("", 256, new IntValueCodec(3, 2))).getIntValue());
		BufferedImage read = first.createThumbnail();
		// Alpha is masked off, so only the RGB bits are compared.
		assertEquals(0x102030, read.getRGB(0, 0) & 0xFFFFFF);
		assertEquals(0xA0B0C0, read.getRGB(4, 2) & 0xFFFFFF);

		// Overwriting the first byte spoils the II or MM byte-order mark at the start of the file.
		file[0] = 'X';
		assertThrows(DataException.class, () -> new TiffReader(true).readImageNoMap(new ByteArraySource(file), false, ErrorLog.newDefault()));
	}
}
