package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ArchiveDumperTest {

	/** Each sheet of a workbook file is dumped with its cells, in order. */
	@Test
	void dumpsEachSheetWithItsCells() throws Exception {
		// the archive library's logging refuses to start while a blank-named system property is there
		Object blank = System.getProperties().remove("");
		// System.out is swapped to catch the dump and put back in finally, along with the removed
		// property.
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(text, true, "UTF-8"));
		try {
			ArchiveDumper.main(new String[] { "src/test/resources/unnamed/sheets.xls" });
		} finally {
			System.setOut(old);
			if (blank != null) {
				System.getProperties().put("", blank);
			}
		}
		String out = text.toString("UTF-8");
		// \R matches any line break, so the pattern holds on every platform.
		assertTrue(out.matches("(?s).*1\\R+frames 0\\.\\.1\\R+A1 STRING frame\\R.*B2 NUMERIC -0\\.5\\R+2\\R+keys 0\\.\\.0\\R+A1 STRING keyframe\\R.*"), out);
	}
}
