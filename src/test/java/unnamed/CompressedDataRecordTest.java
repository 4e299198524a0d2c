/*
 * Checks that a record read through Reader2 is kept byte for byte, both as a RawRecord and as a
 * CompressedDataRecord whose type code is 0xEC.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class CompressedDataRecordTest {

	/** A drawing record's data is kept as it came and written back so. */
	@Test
	void drawingRecordIsWrittenBackAsItCame() {
		byte[] atom = { 0, 0, 0x23, (byte) 0xF1, 2, 0, 0, 0, 1, 2 };
		// The record is a 4-byte header followed by the atom twice, so its body is 20 bytes long.
		byte[] record = new byte[4 + 2 * atom.length];
		record[0] = (byte) 0xEC;
		// Byte 0 holds the type code and byte 2 the body length, 2 * 10 = 20.
		record[2] = (byte) (2 * atom.length);
		System.arraycopy(atom, 0, record, 4, atom.length);
		System.arraycopy(atom, 0, record, 4 + atom.length, atom.length);
		Reader2 in = new Reader2(new ByteArrayInputStream(record));
		in.nextRecord();
		RawRecord raw = new RawRecord(in);
		assertArrayEquals(record, raw.getBytes());

		// A second reader over the same bytes lets the drawing record be read from its start
		// again.
		Reader2 again = new Reader2(new ByteArrayInputStream(record));
		again.nextRecord();
		CompressedDataRecord drawing = new CompressedDataRecord(again);
		assertEquals(0xEC, drawing.getTypeCode());
		assertArrayEquals(record, drawing.toByteArray());
	}
}
