/*
 * Exercises record-level binary I/O. Records are written through ByteArrayWriter as a type id, a
 * length and a body, then read back through Reader2 or a record's own reader. Other tests cover
 * cell-range parsing, bit flags and the size accounting of records.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class RecordIoTest {

	/** A record (type id, length, data) written through Writer2 and read back through Reader2. */
	@Test
	void recordWrittenAndReadBack() {
		// 8 bytes: a 2-byte type id, a 2-byte length and a 4-byte body.
		byte[] bytes = new byte[8];
		ByteArrayWriter out = new ByteArrayWriter(bytes, 0);
		out.writeShort(0x1234);
		out.writeShort(ShortPair.SIZE_BYTES);
		new ShortPair((short) -2, (short) 300).writeTo(out);
		assertEquals(8, out.getPosition());

		Reader2 in = new Reader2(new ByteArrayInputStream(bytes));
		assertTrue(in.hasNextRecord());
		in.nextRecord();
		assertEquals(0x1234, in.getTypeId());
		ShortPair back = new ShortPair(in);
		assertEquals(-2, back.getFirst());
		assertEquals(300, back.getSecond());
		// Once the body has been read nothing is left, and any further read runs past the end and
		// throws.
		assertEquals(0, in.remaining());
		assertFalse(in.hasNextRecord());
		assertThrows(CodecException3.class, in::readByte);
	}

	/** A list of cell rectangles fills exactly the span it reports, and reads back the same. */
	@Test
	void keyframeListRoundTrip() {
		KeyframeList list = new KeyframeList(1, 2, 3, 4);
		list.addSlot(5, 6, 7, 8);
		// 4 bytes of type and length header, followed by the span the list reports.
		byte[] bytes = new byte[4 + list.totalSpan()];
		ByteArrayWriter header = new ByteArrayWriter(bytes, 0);
		header.writeShort(1);
		header.writeShort(list.totalSpan());
		// The list is written just after the header, and addEntry is expected to return 18 for
		// these two rectangles.
		assertEquals(18, list.addEntry(4, bytes));

		Reader2 in = new Reader2(new ByteArrayInputStream(bytes));
		in.nextRecord();
		KeyframeList back = new KeyframeList(in);
		assertEquals(2, back.size());
		Keyframe k = back.getItem(1);
		// addSlot(5, 6, 7, 8) reads back with 7 as the second value and 6 as the third, so the
		// getter order is not the argument order.
		assertEquals(5, k.getFirst());
		assertEquals(7, k.getSecond());
		assertEquals(6, k.getThird());
		assertEquals(8, k.getFourth());
		// Keyframe(3, 2, 0, 0) is expected to fail validation against the standard limits.
		assertThrows(IllegalArgumentException.class, () -> new Keyframe(3, 2, 0, 0).validate(SheetLimits.STANDARD));
	}

	/** A record with a header and a payload, written to bytes and read back. */
	@Test
	void payloadRecordWrittenAndReadBack() {
		RawPayloadRecord rec = new RawPayloadRecord();
		rec.setHeaderBits((short) 0x1230);
		rec.setSize(RawPayloadRecord.TYPE_CODE);
		rec.setPayload(new byte[] { 7, 8, 9 });
		byte[] bytes = rec.toBytes();
		// 8 bytes of header plus the 3-byte payload.
		assertEquals(11, bytes.length);

		RawPayloadRecord back = new RawPayloadRecord();
		// readFrom returns the number of bytes it consumed, which is the whole record here.
		assertEquals(11, back.readFrom(bytes, null));
		// The type code is the header bits shifted right by four: 0x1230 >> 4 = 0x123.
		assertEquals(0x123, back.getTypeCode());
		assertEquals(RawPayloadRecord.TYPE_CODE, back.getSize());
		assertEquals(9, back.getPayload()[2]);
	}

	@Test
	void regionParsedIntoCellRectangle() {
		// "B2:$AA$5" gives rows 1 to 4 and columns 1 to 26, all zero-based (B is 1 and AA is 26),
		// and the $ marks change nothing.
		Keyframe k = TargetHolder.resolve(new Descriptor2("B2:$AA$5"));
		assertEquals(1, k.getFirst());
		assertEquals(4, k.getSecond());
		assertEquals(1, k.getThird());
		assertEquals(26, k.getFourth());
	}

	@Test
	void flagSetAndCleared() {
		StringDecoder flag = CachedIntFactory.getInstance(0x4);
		// Setting mask 0x4 into 0x1 gives 0x1 | 0x4 = 0x5, and clearing it again leaves 0x1.
		int bits = flag.setBoolean(0x1, true);
		assertEquals(0x5, bits);
		assertTrue(flag.isSet(bits));
		assertFalse(flag.isSet(flag.setBoolean(bits, false)));
	}

	/** An entry written by its write method reads back with the same fields. */
	@Test
	void recordEntryWrittenAndReadBack() {
		RecordEntry entry = new RecordEntry();
		entry.setMajor(2);
		entry.setMinor(1);
		byte[] bytes = new byte[10];
		entry.write(new ByteArrayWriter(bytes, 0));
		// The two entries are compared through their toString forms.
		assertEquals(entry.toString(), new RecordEntry(new ByteDataReader(new ByteArrayInputStream(bytes))).toString());
	}

	/** An entry's size counts every byte its write method emits. */
	@Test
	void recordEntrySizeMatchesWrite() {
		RecordEntry entry = new RecordEntry();
		ByteArrayWriter out = new ByteArrayWriter(new byte[16], 0);
		entry.write(out);
		// size() must equal the number of bytes write() advanced the writer by.
		assertEquals(out.getPosition(), entry.size());
	}
}
