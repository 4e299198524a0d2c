/*
 * Builds a little-endian TIFF directory in memory, with an Exif subdirectory and a following
 * directory. It then checks that loading from offset 0 reads the fields, the Exif child and the
 * next directory in the chain.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageInfoTest {

	/**
	 * Writes one 12-byte entry. A single SHORT value (type 3) takes the first two bytes of the
	 * four-byte value field, followed by two zero bytes.
	 */
	private static void entry(ByteBuffer b, int tag, int type, int count, int value) {
		b.putShort((short) tag).putShort((short) type).putInt(count);
		if (type == 3 && count == 1)
			b.putShort((short) value).putShort((short) 0);
		else
			b.putInt(value);
	}

	@Test
	void loadsADirectoryWithItsExifAndNextDirectories() throws Exception {
		// Layout: the first directory holds 4 entries at 0 and ends at 2 + 48 = 50, where the
		// next-directory offset 74 is written. The Exif directory at 56 takes 2 + 12 + 4 = 18
		// bytes and ends at 74. The last directory takes 2 + 24 + 4 = 30 bytes and ends at 104.
		final ByteBuffer b = ByteBuffer.allocate(120).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 4);
		entry(b, 256, 4, 1, 100);
		entry(b, 257, 4, 1, 50);
		entry(b, 274, 3, 1, 6);
		entry(b, 34665, 4, 1, 56);
		b.putInt(74);
		b.position(56).putShort((short) 1);
		// Four bytes of type 7 fit inside the value field. Written little-endian, 0x02010100 gives
		// the bytes 0, 1, 1, 2.
		entry(b, 41730, 7, 4, 0x02010100);
		b.putInt(0);
		b.position(74).putShort((short) 2);
		entry(b, 513, 4, 1, 1000);
		entry(b, 514, 4, 1, 200);
		b.putInt(0);
		final ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
		iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);

		final ImageInfo ifd = new ImageInfo();
		ifd.load(iis, 0);

		assertEquals(100, ifd.getWidth());
		assertEquals(50, ifd.getHeight());
		// Orientation value 6 is expected to load as RIGHT.
		assertSame(Orientation.RIGHT, ifd.getOrientation());
		assertFalse(ifd.hasDataRange());
		assertArrayEquals(new byte[] { 0, 1, 1, 2 }, ((ImageInfo) ifd.getChild("")).getPatternData());
		final ImageInfo thumbnail = (ImageInfo) ifd.getNext();
		assertEquals(1000, thumbnail.getDataOffset());
		assertEquals(200, thumbnail.getDataLength());
		assertNull(thumbnail.getNext());
	}
}
