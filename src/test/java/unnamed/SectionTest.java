/*
 * Writes a 700-byte section from its writer in 512-byte blocks, then checks the padding and a
 * rebuild from its blocks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

class SectionTest {

	@Test
	void writesAStreamFromItsWriterPaddedToWholeBlocks() throws Exception {
		SizeInfo sizer = new SizeInfo(512, (short) 0);
		Section section = new Section(sizer, new PropertyKeys(), "", 700, event -> {
			try {
				event.getOwner().write(new byte[700]);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		// 700 bytes need two 512-byte blocks, 1024 bytes in all.
		assertEquals(2, section.blockCount());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		section.writeTo(out);
		byte[] bytes = out.toByteArray();
		assertEquals(1024, bytes.length);
		assertEquals(0, bytes[699]);
		// The writer's zeros end at byte 699, and the padding that follows is 0xFF bytes, which
		// read as -1.
		assertEquals(-1, bytes[700]);
		ByteArrayOutputStream again = new ByteArrayOutputStream();
		new Section(sizer, section.toBlocks()).writeTo(again);
		assertArrayEquals(bytes, again.toByteArray());
	}
}
