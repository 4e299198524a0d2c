/*
 * Writes two records and a section to a byte stream, then checks both counts and the text written.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class RecordWriterTest {

	/** Records and sections are written as lines of their three values, and counted apart. */
	@Test
	void writesAndCountsRecordsAndSections() {
		RecordWriter writer = new RecordWriter();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writer.open(out);
		writer.writeRecord(new Triple3(1.5, 2, 3));
		writer.writeRecord(new Triple3(4, 5, 6));
		writer.writeSection(new Triple3(7, 8, 9));
		writer.close();
		assertEquals(2, writer.getRecordCount());
		assertEquals(1, writer.getSectionCount());
		String text = out.toString();
		assertTrue(text.contains("1.52.03.0") && text.contains("7.08.09.0"), text);
	}
}
