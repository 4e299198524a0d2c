/*
 * Builds a small binary sheet stream by hand, reads it back as records through
 * TagRegistry.readElements, feeds each record to a MessageBuilder and compares the text it
 * collects. Each record is little-endian: a 2-byte id, a 2-byte body length, then the body. The
 * shared-string table comes from SymbolTable.toByteArray, so the text cell that holds index 0
 * refers to "shared".
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class MessageBuilderTest {

	/**
	 * The buffer holds the 4 header bytes plus the body, and callers write array() whole, so each
	 * body must fill exactly length bytes.
	 */
	private static ByteBuffer record(ByteArrayOutputStream out, int sid, int length) {
		ByteBuffer b = ByteBuffer.allocate(4 + length).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) sid).putShort((short) length);
		return b;
	}

	/**
	 * Every cell body starts with these 6 bytes: row, column and a third short fixed at 15.
	 */
	private static void cell(ByteBuffer b, int row, int col) {
		b.putShort((short) row).putShort((short) col).putShort((short) 15);
	}

	/** A sheet: its start, a shared text, a text, a number, a formula (=1+2, result 3) and one with a text result. */
	private static byte[] sheet() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteBuffer b = record(out, 0x809, 4).putShort((short) 0x600).putShort((short) 16);
		out.write(b.array());
		SymbolTable strings = new SymbolTable();
		strings.intern(new Symbol("shared"));
		out.write(strings.toByteArray());
		// 10 bytes: the 6 cell bytes plus an int index 0 into the shared strings.
		b = record(out, 0xFD, 10);
		cell(b, 0, 0);
		out.write(b.putInt(0).array());
		// 13 bytes = 6 cell bytes + 2 for the character count + 1 flag byte + the 4 characters of
		// "text".
		b = record(out, 0x204, 13);
		cell(b, 0, 1);
		out.write(b.putShort((short) 4).put((byte) 0).put("text".getBytes("US-ASCII")).array());
		// 14 bytes = 6 cell bytes + the 8-byte double 2.5.
		b = record(out, 0x203, 14);
		cell(b, 1, 0);
		out.write(b.putDouble(2.5).array());
		// 22 = 6 cell + 8 result + 2 + 4 + 2 for the expression length 7, followed by those 7
		// expression bytes.
		b = record(out, 6, 22 + 7);
		cell(b, 1, 1);
		b.putDouble(3).putShort((short) 0).putInt(0).putShort((short) 7);
		out.write(b.put(new byte[] {0x1E, 1, 0, 0x1E, 2, 0, 0x03}).array());
		b = record(out, 6, 22 + 7);
		cell(b, 2, 0);
		// The result slot holds this bit pattern instead of a double; the expected output shows
		// this cell as the string from the next record, "ok".
		b.putLong(0xFFFF000000000000L).putShort((short) 0).putInt(0).putShort((short) 7);
		out.write(b.put(new byte[] {0x1E, 1, 0, 0x1E, 2, 0, 0x03}).array());
		// Body of 5 bytes: a length of 2, a flag byte, then "ok".
		out.write(record(out, 519, 5).putShort((short) 2).put((byte) 0).put("ok".getBytes("US-ASCII")).array());
		return out.toByteArray();
	}

	private static String text(MessageOptions options) throws Exception {
		MessageBuilder builder = new MessageBuilder(options);
		builder.resolver = new SymbolResolver();
		for (Header rec : TagRegistry.readElements(new ByteArrayInputStream(sheet()))) {
			builder.handleRecord(rec);
		}
		return builder.output.toString();
	}

	@Test
	void cellsOfOneRowShareALineAndFormulasGiveTheirResultOrText() throws Exception {
		// Cells of one row are joined by tabs and rows by newlines; the number result 3.0 prints
		// as "3".
		assertEquals("shared\ttext\n2.5\t3\nok", text(new MessageOptions()));
		MessageOptions internal = new MessageOptions();
		internal.showInternal = true;
		// With showInternal both expression cells print their expression text instead of their
		// result.
		assertEquals("shared\ttext\n2.5\t1+2\n1+2", text(internal));
	}
}
