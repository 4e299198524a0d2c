/*
 * Builds a minimal little-endian CRW file in a temporary directory and reads it back. The heap is
 * parsed from offset 14, then CanonMakerNoteReader takes the model name, the sensor size and the
 * image number from it. The image number sits in a sub-directory, so the reader finds it while the
 * top-level lookup of that tag gives null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CanonMakerNoteReaderTest {

	/** A CRW file of the sensor size: byte order, header length, then the heap (model name, sensor info, an
	 * image number in a sub-directory); its table of entries stands at the offset in its last 4 bytes. */
	static File crw(File dir, int width, int height) throws Exception {
		// 14 header bytes plus an 84-byte heap; the offsets in the tables below count from the
		// heap start at byte 14.
		final ByteBuffer b = ByteBuffer.allocate(14 + 84).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'I').put((byte) 'I').putInt(14).put("HEAPCCDR".getBytes());
		b.put("Canon\0EOS D60\0".getBytes());
		b.putShort((short) 18).putShort((short) width).putShort((short) height).put(new byte[12]);
		// Heap offset 32 starts the 16-byte sub-directory: an entry count of 1, one 10-byte entry
		// carrying 1234, and a final zero int giving its table's offset.
		b.putShort((short) 1).putShort((short) 0x5817).putInt(1234).putInt(0).putInt(0);
		// The top table at heap offset 48 has 3 entries of tag, size and offset: the model name
		// (14 bytes at 0), the sub-directory (16 at 32) and the sensor info (18 at 14); the final
		// int, 48, points to this table, and 14 + 18 + 16 + 2 + 3*10 + 4 = 84.
		b.putShort((short) 3);
		b.putShort((short) 0x080a).putInt(14).putInt(0);
		b.putShort((short) 0x300b).putInt(16).putInt(32);
		b.putShort((short) 0x1031).putInt(18).putInt(14);
		b.putInt(48);
		final File file = new File(dir, "a.crw");
		Files.write(file.toPath(), b.array());
		return file;
	}

	@Test
	void readsTheCameraValuesFromTheRawHeapAndItsEmbeddedDirectories(@TempDir File dir) throws Exception {
		final File file = crw(dir, 3000, 2000);
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final ImageStream iis = new ImageInputStreamBase(in);
			iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);
			final DirectoryParser heap = new DirectoryParser();
			heap.parse(iis, 14);
			final CanonMakerNoteReader canon = new CanonMakerNoteReader(heap, new ImageInfo(), iis, new XorStringDecoder());

			assertEquals("EOS D60", canon.getModelName());
			assertEquals(3000, canon.getImageWidth());
			assertEquals(2000, canon.getImageHeight());
			assertEquals(1234, canon.getImageNumber());
			assertNull(heap.findTag(ImageDirectory.IMAGE_NUMBER));
			assertEquals(1, heap.getSubDirectories().size());
		}
	}
}
