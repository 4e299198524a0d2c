/*
 * Builds an in-memory raw file made of tagged blocks and reads it through JpxImageReader, checking
 * the decoded 12-bit samples and the PRD block and TIFF directory exposed through ImageParams.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class JpxImageReaderTest {

	@Test
	void readsAMinoltaFileThroughItsBlocks() throws Exception {
		// magic, length of the blocks, PRD (sensor 2x4, image 2x2, 12-bit packed), TTW (a TIFF with one
		// directory: image width 4), then the raw data: eight 12-bit samples
		final ByteBuffer b = ByteBuffer.allocate(8 + 32 + 8 + 26 + 12);
		// 66 is the byte count of both blocks with their headers, 32 + 8 + 26, so the raw data
		// starts right after them at offset 74.
		b.putInt(0x004D524D).putInt(66);
		b.putInt(0x00505244).putInt(24).put("21810002".getBytes()).putShort((short) 2).putShort((short) 4)
				.putShort((short) 2).putShort((short) 2).put((byte) 12).put((byte) 12).put((byte) 0x59).put(new byte[3])
				.putShort((short) 1);
		// The TTW block holds a big-endian TIFF header whose first directory is at offset 8,
		// directly after the header.
		b.putInt(0x00545457).putInt(26).put("MM".getBytes()).putShort((short) 42).putInt(8);
		// One directory entry: tag 256 (image width), type 3 (short), count 1, and value 4
		// left-aligned in the four-byte field, followed by a next-directory offset of 0.
		b.putShort((short) 1).putShort((short) 256).putShort((short) 3).putInt(1).putShort((short) 4).putShort((short) 0).putInt(0);
		b.put(new byte[] {0x12, 0x34, 0x56, 0x78, (byte) 0x9a, (byte) 0xbc, (byte) 0xde, (byte) 0xf0, 0x12, 0x34, 0x56, 0x78});

		final JpxImageReader reader = new JpxImageReader(null, null);
		reader.setInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
		final Raster raster = reader.read(0).getRaster();
		assertEquals(4, raster.getWidth());
		assertEquals(2, raster.getHeight());
		// The samples are packed 12 bits each, so bytes 0x12 0x34 0x56 split into 0x123 and 0x456,
		// and the 12 bytes give eight samples that fill the 4x2 raster in row order.
		assertArrayEquals(new int[] {0x123, 0x456, 0x789, 0xabc, 0xdef, 0x012, 0x345, 0x678},
				raster.getSamples(0, 0, 4, 2, 0, (int[]) null));

		final ImageParams metadata = (ImageParams) reader.getImageMetadata(0);
		// The primary image width matches the TIFF directory's width entry of 4.
		assertEquals(4, metadata.getPrimaryImage().getWidth());
		assertEquals(new Dimension(2, 2), metadata.getDirectory().getPrdBlock().getImageSize());
	}
}
