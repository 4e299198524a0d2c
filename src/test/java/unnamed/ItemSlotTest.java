/*
 * Checks formula cells whose tokens come from a shared or array formula. It covers how a relative
 * reference reads for each row, which cell maps to the owning header, and releasing the sharing.
 * It also covers storing an array formula's area in a cell and taking it back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class ItemSlotTest {

	/**
	 * Wraps the bytes in a little-endian record of type 6 that states their length. The reader is
	 * moved onto that record, and then tokens are read until all the bytes are used.
	 */
	private static Effect[] tokens(int... bytes) {
		ByteBuffer rec = ByteBuffer.allocate(4 + bytes.length).order(ByteOrder.LITTLE_ENDIAN);
		rec.putShort((short) 6).putShort((short) bytes.length);
		for (int b : bytes) {
			rec.put((byte) b);
		}
		Reader2 in = new Reader2(new ByteArrayInputStream(rec.array()));
		in.nextRecord();
		return Effect.readAll(bytes.length, in);
	}

	/** A formula cell in column B that points at the shared or array formula whose first cell is B1. */
	private static ItemSlot cell(SegmentTable table, int row, boolean shared) {
		PairHeader record = new PairHeader();
		record.setCount(row);
		record.setFlag((short) 1);
		record.setPending(shared);
		record.setItems(tokens(0x01, 0, 0, 1, 0));
		return new ItemSlot(record, null, table);
	}

	@Test
	void sharedFormulaCellsTakeItsTokensTogether() {
		// the cell to the left, in the same row, and the area from there up to row 1 of the column
		Item shared = new Item(new Header3(0, 1, 1, 1), tokens(0x2C, 0, 0, 0xFF, 0xC0, 0x2D, 0, 0, 0, 0, 0xFF, 0xC0, 0xFF, 0x40));
		SegmentTable table = SegmentTable.of(new Item[] {shared}, new Pair[] {new Pair(0, 1)}, new Entry2[0]);
		ItemSlot first = cell(table, 0, true);
		ItemSlot second = cell(table, 1, true);
		// The second cell is in row index 1, so the reference to the cell on its left reads as A2.
		assertEquals("A2", second.getItems()[0].describe());
		PrecisionBox area = (PrecisionBox) second.getItems()[1];
		assertEquals(0, area.getLower());
		assertEquals(1, area.getUpper());
		assertEquals(0, area.getFlagsValue());
		// Only the cell at the formula's first position maps to the header; the other cell gets
		// null.
		assertSame(shared, table.headerFor(first));
		assertNull(table.headerFor(second));
		// A cell at row index 2 is refused with RuntimeException.
		assertThrows(RuntimeException.class, () -> cell(table, 2, true));

		// Releasing through the first cell also ends pending for the second, and each cell keeps
		// the reference for its own row.
		first.releasePending();
		assertFalse(second.getContainer().isPending());
		assertEquals("A1", first.getContainer().getItems()[0].describe());
		assertEquals("A2", second.getContainer().getItems()[0].describe());
		// A cell whose sharing has been released refuses commitPending.
		assertThrows(IllegalStateException.class, second::commitPending);
	}

	@Test
	void arrayFormulaCellsReadTheArraysTokensAndArea() {
		SegmentTable table = SegmentTable.of(new Item[0], new Pair[0], new Entry2[0]);
		ItemSlot cell = cell(table, 1, false);
		// No array area has been stored yet, so capture throws.
		assertThrows(IllegalStateException.class, cell::captureSnapshot);

		cell.storeSnapshot(new Keyframe(0, 2, 1, 1), tokens(0x1E, 7, 0));
		assertTrue(cell.isRestorable());
		assertEquals("7", cell.getItems()[0].describe());
		// Capturing and then asking for the range at (2, 1) leaves the cell no longer restorable.
		Keyframe area = cell.captureSnapshot();
		assertEquals(2, area.getSecond());
		assertEquals(0, cell.snapshotRange(2, 1).getFirst());
		assertFalse(cell.isRestorable());
	}
}
