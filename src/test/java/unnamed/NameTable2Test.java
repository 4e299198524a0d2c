package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class NameTable2Test {

	/** A phonetic block of text "ka", one run and four extra bytes. */
	private static ByteBuffer phoneticBlock() {
		ByteBuffer b = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 1).putShort((short) 24).putShort((short) 3).putShort((short) 4);
		b.putShort((short) 1).putShort((short) 2).putShort((short) 2).putChar('k').putChar('a');
		b.putShort((short) 0).putShort((short) 0).putShort((short) 2).put(new byte[] { 9, 9, 9, 9 });
		return b;
	}

	/** A phonetic block is read (text, runs, extra bytes) and written back byte for byte. */
	@Test
	void phoneticBlockReadsAndWritesBack() {
		ByteBuffer b = phoneticBlock();
		NameTable2 block = new NameTable2(new ByteDataReader(new ByteArrayInputStream(b.array())), 28);
		assertEquals("ka", block.getName());
		assertEquals(1, block.getRecords().length);
		assertEquals(2, LanguageTagRecord.getLength(block.getRecords()[0]));
		assertEquals(24, block.getLengthInBytes());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		block.write(new DataOutput() {
			public void pad(int byteCount) {
			}

			public void writeValue(int value) {
				out.write(value);
				out.write(value >> 8);
			}

			public void write(byte[] bytes) {
				out.writeBytes(bytes);
			}
		});
		assertArrayEquals(b.array(), out.toByteArray());
	}

	/** A clone keeps the extra bytes, so it is as long as the block and equal to it. */
	@Test
	void cloneKeepsTheExtraBytes() {
		NameTable2 block = new NameTable2(new ByteDataReader(new ByteArrayInputStream(phoneticBlock().array())), 28);
		NameTable2 copy = block.clone();
		assertEquals(block.getLengthInBytes(), copy.getLengthInBytes());
		assertEquals(block, copy);
	}
}
