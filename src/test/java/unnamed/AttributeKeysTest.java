/*
 * Reads a hand-built little-endian directory from offset 0 through AttributeKeys and checks both
 * tags' values, the string form, and the behaviour for an absent tag.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class AttributeKeysTest {

	/** A little-endian directory of two entries: tag 64 = SHORT 7, tag 16 = 6 UNDEFINED bytes stored at offset 38. */
	private static final byte[] IFD = {
		2, 0,
		64, 0, 3, 0, 1, 0, 0, 0, 7, 0, 0, 0,
		16, 0, 7, 0, 6, 0, 0, 0, 38, 0, 0, 0,
		0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0,
		1, 2, 3, 4, 5, 6 };

	@Test
	void readsADirectoryAndItsTags() throws Exception {
		final ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(IFD)));
		iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);
		final AttributeKeys keys = new AttributeKeys();
		// Offset 38 = 2 count bytes + 2 entries × 12 + 4 next-directory bytes + 8 pad bytes; tag
		// 16's six bytes exceed four, so they sit there instead of in the entry.
		keys.read(iis, 0);

		assertTrue(keys.isKey64Set());
		assertEquals(7, keys.getKey64Int());
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6 }, keys.getKey16Bytes());
		assertFalse(keys.isKey0Set());
		assertEquals("64=[7], 16=[1, 2, 3, 4, 5, 6]", keys.toString());
		assertThrows(java.util.NoSuchElementException.class, keys::getKey0Bytes);
	}
}
