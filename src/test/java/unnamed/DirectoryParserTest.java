package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryParserTest {

	@Test
	void readsACanonHeapWithItsValuesAndEmbeddedDirectory(@TempDir File dir) throws Exception {
		// a CRW file: byte order, header length, then the heap; its table of entries stands at the offset in its last 4 bytes
		final ByteBuffer b = ByteBuffer.allocate(14 + 84).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'I').put((byte) 'I').putInt(14).put("HEAPCCDR".getBytes());
		b.put("Canon\0EOS D60\0".getBytes());
		b.putShort((short) 18).putShort((short) 3000).putShort((short) 2000).put(new byte[12]);
		b.putShort((short) 1).putShort((short) 0x5817).putInt(1234).putInt(0).putInt(0);
		b.putShort((short) 3);
		b.putShort((short) 0x080a).putInt(14).putInt(0);
		b.putShort((short) 0x1031).putInt(18).putInt(14);
		b.putShort((short) 0x300b).putInt(16).putInt(32);
		b.putInt(48);
		final File file = new File(dir, "a.crw");
		Files.write(file.toPath(), b.array());

		final DirectoryParser heap = new DirectoryParser();
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final ImageStream iis = new ImageInputStreamBase(in);
			iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);
			heap.parse(iis, 14);
		}

		assertEquals("Canon\0EOS D60", heap.findTag(ImageDirectory.MODEL_NAME).getString());
		assertArrayEquals(new int[] { 18, 3000, 2000, 0, 0, 0, 0, 0, 0 }, heap.findTag(ImageDirectory.IMAGE_INFO).getValues());
		assertNull(heap.findTag(ImageDirectory.IMAGE_NUMBER));
		assertEquals(1, heap.getSubDirectories().size());
		final DirectoryParser exif = (DirectoryParser) heap.getSubDirectories().iterator().next();
		assertTrue(exif.containsTag(ImageDirectory.IMAGE_NUMBER));
		assertEquals(1234, exif.findTag(ImageDirectory.IMAGE_NUMBER).getValues()[0]);
	}
}
