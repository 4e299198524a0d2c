/*
 * Checks that SegmentList2 splits its ranges into records of at most 1027 entries, that the record
 * lengths add up to getEncodedLength, and that SegmentReader reads the records back into an equal
 * list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SegmentList2Test {

	@Test
	void writesItsRangesInRecordsOfAtMost1027AndReadsThemBack() {
		SegmentList2 list = new SegmentList2();
		for (int i = 0; i < 1030; i++) {
			list.add(i, 1, i + 2, 3);
		}
		List records = new ArrayList();
		list.writeTo(records::add);
		// 1030 ranges split into 1027 + 3, so there are two records and the last one holds 3.
		assertEquals(2, records.size());
		assertEquals(3, ((KeyframeSegment) records.get(1)).getCount());
		int length = 0;
		for (Object r : records) {
			length += ((Header) r).getLength();
		}
		assertEquals(list.getEncodedLength(), length);

		SegmentList2 read = new SegmentList2();
		read.readFrom(new SegmentReader(records, 0));
		assertEquals(1030, read.size());
		assertEquals(list.get(1029).getFirst(), read.get(1029).getFirst());
		// Range 1029 was added with second value 1029 + 2 = 1031.
		assertEquals(1029 + 2, read.get(1029).getSecond());
	}

	@Test
	void aFullLastRecordAddsNoEmptyOneToTheLength() {
		SegmentList2 list = new SegmentList2();
		for (int i = 0; i < 1027; i++) {
			list.add(i, 1, i + 2, 3);
		}
		List records = new ArrayList();
		list.writeTo(records::add);
		assertEquals(1, records.size());
		// With exactly 1027 ranges there is one full record, and no empty trailing record is
		// written or counted.
		assertEquals(((Header) records.get(0)).getLength(), list.getEncodedLength());
	}
}
