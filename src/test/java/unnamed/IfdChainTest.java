/*
 * Checks two behaviours of the IFD chain. First, it stores a GPS position as degree, minute and
 * second rationals in its GPS directory. Second, a directory's strip offsets are written only once
 * the strips have been given positions in the file. The helper writes a value with the 'M' order
 * marker and reads it back as 32-bit integers, so each rational can be compared as a numerator and
 * denominator pair.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.Test;

class IfdChainTest {

	/**
	 * ByteBuffer reads big-endian by default. Integer division by 4 drops any trailing bytes that
	 * do not make up a whole integer.
	 */
	private static int[] ints(Geometry item) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		item.writeTo(new ChunkWriter2(out, 'M'));
		ByteBuffer buffer = ByteBuffer.wrap(out.toByteArray());
		int[] values = new int[out.size() / 4];
		for (int i = 0; i < values.length; i++) {
			values[i] = buffer.getInt();
		}
		return values;
	}

	@Test
	void storesThePositionAsDegreesMinutesAndSecondsInTheGpsDirectory() throws Exception {
		IfdChain chain = new IfdChain('M');
		chain.setLatLong(10, 20);
		// The second call replaces the first position: the chain still holds three entries and the
		// GPS directory four fields. The latitude −33.5 is written as 33/1, 30/1, 0/1 with no
		// sign. The longitude 151.25 is written as 151°, then 0.25 · 60 = 15 minutes, then 0
		// seconds.
		chain.setLatLong(-33.5, 151.25);
		ExecutionContext gps = chain.findEntryOfType3();
		assertEquals(3, chain.getEntries().size());
		assertEquals(4, gps.copyChildren().size());
		assertArrayEquals(new int[] {33, 1, 30, 1, 0, 1}, ints(gps.findChild(ImageConstants.LATITUDE).toGeometry()));
		assertArrayEquals(new int[] {151, 1, 15, 1, 0, 1}, ints(chain.findField(ImageConstants.LONGITUDE).toGeometry()));
		// A directory of type −3 is refused, and the failure comes out as a WrappedException.
		assertThrows(WrappedException.class, () -> chain.addEntry(new ExecutionContext(-3)));
	}

	@Test
	void writesTheStripOffsetsOnceTheStripsAreLaidOut() throws Exception {
		ExecutionContext ifd = new ExecutionContext(0);
		ByteBackedValue[] strips = {new StripBlock(0, 3, new byte[3]), new StripBlock(0, 5, new byte[5])};
		ifd.setStackMap(new TileGroup(strips, 1));
		MessageBroadcaster broadcaster = new MessageBroadcaster('M', ifd, null);
		List items = ifd.collectEntries(broadcaster);
		// the directory, the offsets and counts fields' values, the two strips
		assertEquals(5, items.size());
		// The byte counts 3 and 5 come straight from the strip lengths, so they are known before
		// any layout.
		assertArrayEquals(new int[] {3, 5}, ints(ifd.findChildFor(ImageConstants.STRIP_BYTE_COUNTS).toGeometry()));
		((Geometry) items.get(3)).offset = 100;
		((Geometry) items.get(4)).offset = 200;
		// Only after offsets 100 and 200 have been set on the two strip items does flush write
		// those offsets into the offsets field.
		broadcaster.flush('M');
		assertArrayEquals(new int[] {100, 200}, ints(ifd.findChildFor(ImageConstants.STRIP_OFFSETS).toGeometry()));
	}
}
