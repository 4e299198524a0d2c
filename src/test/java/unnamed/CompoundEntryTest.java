package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class CompoundEntryTest {

	/** A stream's 128-byte directory entry keeps its name, size, neighbours and class id when read back. */
	@Test
	void directoryEntryRoundTrips() throws Exception {
		ListenerRecord entry = new ListenerRecord("Book", 5000);
		ListenerRecord next = new ListenerRecord("Next", 10);
		next.setIndex(3);
		entry.setNext(next);
		byte[] id = new byte[16];
		for (int i = 0; i < 16; i++) {
			id[i] = (byte) i;
		}
		entry.setSettings(new GuidBytes(id, 0));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		entry.writeTo(out);
		byte[] raw = out.toByteArray();
		assertEquals(128, raw.length);

		ListenerRecord back = new ListenerRecord(0, raw, 0);
		assertEquals("Book", back.getName3());
		assertEquals(5000, back.getAttribute());
		assertFalse(back.hasValidAttribute());
		assertTrue(new ListenerRecord("Small", 10).hasValidAttribute());
		assertEquals(3, back.getChecksum());
		assertEquals(DataBlock2.NOT_SET, back.getBlockCount());
		byte[] idBack = new byte[16];
		back.getSettings().writeSwapped(idBack, 0);
		assertArrayEquals(id, idBack);
	}

	/** An entry read from a file is written back byte for byte. */
	@Test
	void directoryEntryReadIsWrittenBackUnchanged() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ListenerRecord("Book", 5000).writeTo(out);
		byte[] raw = out.toByteArray();
		raw[0x60] = 7;
		out.reset();
		new ListenerRecord(0, raw, 0).writeTo(out);
		assertArrayEquals(raw, out.toByteArray());
	}

	/** The two halves of a stored 64-bit number are joined whole. */
	@Test
	void directoryEntryJoinsBothHalvesOfItsNumbers() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ListenerRecord("Book", 5000).writeTo(out);
		byte[] raw = out.toByteArray();
		ByteCodec.putInt(raw, 0x6c, 70000);
		ByteCodec.putInt(raw, 0x70, 1);
		assertEquals("" + ((1L << 32) + 70000), new ListenerRecord(0, raw, 0).getArgs()[4]);
	}

	/** The directory is written in whole blocks of four entries, the last one filled up with empty entries. */
	@Test
	void directoryIsWrittenInPaddedBlocks() throws Exception {
		java.util.List<DataBlock2> entries = new java.util.ArrayList<>();
		for (int i = 0; i < 5; i++) {
			entries.add(new ListenerRecord("S" + i, i));
		}
		StreamWritable[] blocks = PaddedBlockWriter.partition(new SizeInfo(512, (short) 9), entries);
		assertEquals(2, blocks.length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (StreamWritable block : blocks) {
			block.writeTo(out);
		}
		byte[] raw = out.toByteArray();
		assertEquals(1024, raw.length);
		assertEquals("S4", new ListenerRecord(4, raw, 4 * 128).getName3());
		assertEquals("", new ListenerRecord(5, raw, 5 * 128).getName3());
	}
}
