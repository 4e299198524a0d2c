/*
 * Reads spreadsheet records back and forth through TagRegistry and SegmentReader. A column run
 * list merges equal neighbours, splits when one column changes, and survives a write and a read. A
 * record groups with the continuations that follow it. A validation list counts its items, and a
 * drawing object reads its parts up to the end part. Each group is written into an array sized by
 * getLength, and the result is then compared or parsed again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class RecordGroupsTest {

	@Test
	void columnRunsMergeSplitAndReadBack() throws Exception {
		RunList runs = new RunList();
		runs.setRange(5, null, 3000, null, null, null);
		runs.setRange(6, null, 3000, null, null, null);
		runs.setRange(7, null, 3000, null, null, null);
		// Adjacent columns with equal settings merge into one run, so find returns the same object
		// for 5 and 7.
		assertSame(runs.find(5), runs.find(7));
		// Column 8 was never set, so find returns null.
		assertNull(runs.find(8));

		// Changing column 6 splits the run into three: 5, 6 and 7.
		runs.setRange(6, null, 1000, 1, Boolean.TRUE, null);
		assertEquals(5, runs.find(5).getLast());
		assertEquals(1000, runs.find(6).getWidth());
		assertTrue(runs.find(6).isHidden());
		assertEquals(1, runs.find(6).getLevel());
		assertEquals(3000, runs.find(7).getWidth());
		assertEquals(7, runs.find(7).getFirst());

		byte[] bytes = new byte[runs.getLength()];
		// Three runs of 16 bytes each are written.
		assertEquals(3 * 16, runs.write(0, bytes));
		List<Header> records = TagRegistry.readElements(new ByteArrayInputStream(bytes));
		// The written bytes are parsed into records again, and a new run list read from them keeps
		// the split.
		RunList read = new RunList(new SegmentReader(records, 0));
		assertEquals(1000, read.find(6).getWidth());
		assertEquals(7, read.find(7).getFirst());
	}

	@Test
	void recordWithItsContinuationsIsOneGroup() throws Exception {
		ShortRecord head = new ShortRecord();
		head.setValue((short) 9);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(head.toByteArray());
		out.write(new Operand2(new byte[] { 1, 2, 3 }).toByteArray());
		out.write(new Operand2(new byte[] { 4 }).toByteArray());
		out.write(head.toByteArray());
		// The stream holds a head, two continuations and then a second head.
		byte[] bytes = out.toByteArray();
		SegmentReader reader = new SegmentReader(TagRegistry.readElements(new ByteArrayInputStream(bytes)), 0);

		ArrayPtg group = new ArrayPtg(reader);
		// The group takes the first head and both continuations, three records, and leaves the
		// second head unread.
		assertEquals(3, reader.getReturned());
		byte[] again = new byte[group.getLength()];
		group.write(0, again);
		// Writing the group back gives every byte except the last 6, which are the second head's
		// record.
		assertArrayEquals(java.util.Arrays.copyOf(bytes, bytes.length - 6), again);
	}

	/** A list of validations is read up to the first other record, and written back with its count. */
	@Test
	void validationListCountsItsItems() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new CountHeader().toByteArray());
		byte[] item = { (byte) 0xBE, 1, 2, 0, 7, 8 };
		out.write(item);
		out.write(item);
		out.write(new Operand2(new byte[] { 4 }).toByteArray());
		SegmentReader reader = new SegmentReader(TagRegistry.readElements(new ByteArrayInputStream(out.toByteArray())), 0);

		RecordList list = new RecordList(reader);
		// The list has read the header and two items, stopping at the Operand2 record. A third
		// item is then added by hand.
		list.add((ListItem) TagRegistry.readElements(new ByteArrayInputStream(item)).get(0));
		// The reader is left on the record that ended the list.
		assertEquals(Operand2.class, reader.peekClass());
		byte[] bytes = new byte[list.getLength()];
		list.write(0, bytes);
		// The count is written again from the items present, three, and not taken from the header
		// as it was read.
		assertEquals(3, ((CountHeader) TagRegistry.readElements(new ByteArrayInputStream(bytes)).get(0)).getCount());
		// Three items of 6 bytes follow the rest of the record.
		assertEquals(22 + 3 * 6, bytes.length);
		// An empty list writes nothing at all.
		assertEquals(0, new RecordList().getLength());
	}

	/** A drawing object's record is read part by part up to the end part, and written back byte for byte. */
	@Test
	void drawingObjectReadsItsParts() throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(new byte[] { 0x15, 0, 18, 0, 8, 0, 3, 0, 0x11, 0x60, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		body.write(new byte[] { 0x0C, 0, 20, 0 });
		body.write(new byte[20]);
		body.write(new byte[] { 0x13, 0, 2, 0, 7, 7, 0, 0, 0, 0 });
		byte[] data = body.toByteArray();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The length byte is the body's size: 22 + 24 + 10 = 56 bytes.
		out.write(new byte[] { 0x5D, 0, (byte) data.length, 0 });
		out.write(data);
		byte[] bytes = out.toByteArray();

		RecordContainer object = (RecordContainer) TagRegistry.readElements(new ByteArrayInputStream(bytes)).get(0);
		// The body splits into four parts, the last of which ends the record.
		assertEquals(4, object.getRecords().size());
		assertEquals(8, ((SegmentRecord) object.getRecords().get(0)).getPairA());
		assertTrue(object.getRecords().get(1) instanceof RawDataBlock);
		assertTrue(object.getRecords().get(3).isLast());
		byte[] again = new byte[object.getLength()];
		object.write(0, again);
		// Writing the object back reproduces the input byte for byte, header included.
		assertArrayEquals(bytes, again);
	}
}
