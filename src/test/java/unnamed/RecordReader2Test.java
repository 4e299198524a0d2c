/*
 * Builds a small little-endian directory of two tagged entries in memory and checks the values
 * RecordReader2 takes from it when it is read at offset 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class RecordReader2Test {

	@Test
	void readsAMakerNoteDirectoryAndItsValuesByTag() throws Exception {
		final ByteBuffer b = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
		// Entry count 2, then two 12-byte entries of tag, type, count and value, then a 4-byte
		// zero: 30 of the 40 bytes, with the rest left zero.
		b.putShort((short) 2);
		b.putShort((short) 2).putShort((short) 3).putInt(2).putShort((short) 0).putShort((short) 200);
		b.putShort((short) 17).putShort((short) 4).putInt(1).putInt(4096);
		b.putInt(0);
		final ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
		iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);

		final RecordReader2 note = new RecordReader2();
		note.read(iis, 0);

		assertArrayEquals(new int[] { 0, 200 }, note.getUnits());
		assertEquals(4096, note.getLength());
		assertTrue(note.isLabeled());
		assertFalse(note.isBlocked());
	}
}
