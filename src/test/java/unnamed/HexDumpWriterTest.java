/*
 * Checks that HexDumpWriter prints a record as hex lines, each led by its eight-digit offset, and
 * that it keeps header lines for takeLines only when the third constructor flag is true.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class HexDumpWriterTest {

	@Test
	void dumpsEachRecordWithItsOffsets() {
		byte[] record = new byte[20];
		record[0] = 0x7D;
		record[19] = 'A';
		StringWriter out = new StringWriter();
		HexDumpWriter dumper = new HexDumpWriter(out, false, false);
		dumper.writeRegion(0x100, 1, 0x7D, 16, record);
		String text = out.toString();
		assertTrue(text.contains("00000100 7D 00"), text);
		// The second line starts 16 bytes on, at 0x110, and holds bytes 16 to 19: three zeros,
		// then 'A' as 41.
		assertTrue(text.contains("00000110 00 00 00 41"), text);
		assertEquals(0, dumper.takeLines().length);
	}

	@Test
	void keepsEachHeaderWhenCollectionIsAsked() {
		// With no writer and collection on, the header goes to the kept lines instead.
		HexDumpWriter dumper = new HexDumpWriter(null, false, true);
		dumper.writeRegion(0x100, 1, 0x7D, 16, new byte[20]);
		assertEquals(1, dumper.takeLines().length);
	}
}
