/*
 * Checks a block chain table: a run of three blocks is placed from block 0, the table itself takes
 * the next block, and the 512-byte table that is written is read back as little-endian ints.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class BlockEncoderTest {

	@Test
	void chainsTheBlocksOfAStreamAndPlacesTheTableAfterThem() throws Exception {
		BlockEncoder table = new BlockEncoder(new SizeInfo(512, (short) 0));
		assertEquals(0, table.emitRun(3));
		assertEquals(3, table.optimize());
		assertEquals(1, table.size());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		table.writeTo(out);
		ByteBuffer entries = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(512, out.size());
		// Entry 0 holds 1 and entry 1 holds 2, so the three-block run links forward in order.
		assertEquals(1, entries.getInt(0));
		assertEquals(2, entries.getInt(4));
		assertEquals(-2, entries.getInt(8));
		assertEquals(-2, entries.getInt(12));
		assertEquals(-1, entries.getInt(16));
	}
}
