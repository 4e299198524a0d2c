/*
 * Checks DataValue on three field types: a float (type 11) held inside the entry in 'I' byte
 * order, a six-byte undefined value (type 7) fetched from its offset, and a single byte (type 1)
 * held in the entry.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TiffFieldTest {

	@Test
	void readsAFloatHeldInTheEntryAndBytesStoredAtTheirOffset() throws Exception {
		byte[] floatBytes = new FloatValueCodec().toBytes(Float.valueOf(2.5f), 'I');
		DataValue exposure = new DataValue(0x829A, 0, 11, 1, 0, floatBytes, 'I');
		assertEquals(2.5f, exposure.getValue());

		byte[] file = {0, 0, 0, 0, 10, 20, 30, 40, 50, 60};
		DataValue maker = new DataValue(0x927C, 0, 7, 6, 4, new byte[] {0, 0, 0, 4}, 'M');
		// Six bytes do not fit in the four-byte entry, so readValue fetches them from the source
		// at offset 4, which holds 10 to 60.
		maker.readValue(new ByteArraySource(file));
		assertArrayEquals(new byte[] {10, 20, 30, 40, 50, 60}, (byte[]) maker.getValue());
		assertEquals(Byte.valueOf((byte) 7), new DataValue(1, 0, 1, 1, 0, new byte[] {7, 0, 0, 0}, 'M').getValue());
	}
}
