/*
 * Round-trips text records through the codec. It encodes them into a payload, wraps the payload in
 * a block with id 0x404 inside a segment, checks the segment header, and decodes the records back.
 * A second test feeds raw record bytes straight to readChunks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class RecordCodecTest {

	@Test
	void writesAndReadsTheIptcRecordsOfAPhotoshopSegment() throws Exception {
		RecordCodec codec = new RecordCodec();
		List items = Arrays.asList(new RankedItem(RecordTypeRegistry.lookup(5), "Sunrise"),
				new RankedItem(RecordTypeRegistry.lookup(25), "sky"));
		byte[] payload = codec.encodeEntries(items);
		List blocks = Collections.singletonList(new VersionedBlock(0x404, new byte[0], payload));
		// The segment takes both the parsed items and the block that holds their encoded payload.
		byte[] segment = codec.encodeRecords(new ParsedRecords(items, blocks));
		assertTrue(codec.matchesHeader(segment));
		// The records come back in a different order from the one they were written in: type 25
		// comes first and the "Sunrise" record (type 5) comes second.
		List records = codec.decodeRecords(segment, false, true).getRecords();
		assertEquals(2, records.size());
		assertEquals(25, ((RankedItem) records.get(0)).type.code);
		assertEquals("Sunrise", ((RankedItem) records.get(1)).text);
		// The bare payload does not carry the segment header, so matchesHeader rejects it.
		assertFalse(codec.matchesHeader(payload));
		// Encoding a record whose type code is 300 is expected to fail.
		assertThrows(SerializationException.class,
				() -> codec.encodeEntries(Collections.singletonList(new RankedItem(new ErrorCode(300, ""), "x"))));
	}

	@Test
	void recordOfAnotherSubTagIsSkippedAndLaterRecordsRead() throws Exception {
		// Each record is 0x1c, a record number, a dataset number, a two-byte big-endian length and
		// the data. The first record is numbered 1 and the second is numbered 2.
		byte[] payload = { 0x1c, 1, 90, 0, 3, 'a', 'b', 'c', 0x1c, 2, 5, 0, 3, 's', 'k', 'y' };
		List records = new RecordCodec().readChunks(payload, false);
		// Only the record numbered 2 is returned, and the one numbered 1 before it does not stop
		// reading.
		assertEquals(1, records.size());
		assertEquals("sky", ((RankedItem) records.get(0)).text);
	}
}
