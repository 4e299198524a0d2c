package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class PropertyWriterTest {

	/** A section's properties are written in the order of their ids: ids and sizes first, then types and values. */
	@Test
	void sectionIsWrittenInIdOrder() throws Exception {
		ChunkSorter section = new ChunkSorter();
		section.add(new ChunkEntry(5, 3, 7));
		section.add(new ChunkEntry(2, 30, "ab"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamEncoder.writeEntries(out, section.getEntries(), 1252);
		ByteBuffer b = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(2, b.getInt());
		// Type 4 bytes, count 4 bytes, then "ab" and its zero padded to 4: 12 bytes.
		assertEquals(12, b.getInt()); // type, count, "ab" and its zero padded to four
		assertEquals(5, b.getInt());
		assertEquals(8, b.getInt());
		assertEquals(30, b.getInt());
		// The count 3 includes the terminating zero.
		assertEquals(3, b.getInt());
		assertEquals('a', b.get());
		// Skip 'b', the zero and one byte of padding.
		b.position(b.position() + 3);
		assertEquals(3, b.getInt());
		assertEquals(7, b.getInt());
		assertEquals(false, b.hasRemaining());
	}

	/** In the Unicode code page a property's 8-bit string type is written as the wide string type. */
	@Test
	void unicodeCodePageWritesWideStringType() throws Exception {
		SizedRecord2 property = new SizedRecord2(new ChunkEntry(0, 30, "ab"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Type 4 bytes, count 4 bytes, "ab" and its zero as UTF-16 6 bytes, padded from 14 to 16.
		assertEquals(16, property.writeTo(out, 1200));
		assertEquals(31, out.toByteArray()[0]);
		// Little-endian UTF-16 puts 'a' at bytes 8 and 9, 'b' at 10.
		assertEquals('b', out.toByteArray()[10]);
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		new SizedRecord2(new ChunkEntry(0, 3, 9)).writeTo(plain, 1200);
		// A type that is not a string keeps its number.
		assertEquals(3, plain.toByteArray()[0]);
	}
}
