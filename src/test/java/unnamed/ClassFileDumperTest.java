/*
 * Runs the dumper's main on a resource file with System.out redirected to a buffer, then checks
 * lines of its output for record class names, a byte prefix and two value lines.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class ClassFileDumperTest {

	@Test
	void listsEachRecordWithItsClassAndBytes() throws Exception {
		String file = Paths.get(ClassFileDumperTest.class.getResource("records.cfb").toURI()).toString();
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ClassFileDumper.main(new String[] { file });
		} finally {
			// Restoring in finally keeps a failing main from leaving later tests writing into the
			// buffer.
			System.setOut(old);
		}
		String[] lines = out.toString("UTF-8").split("\n");
		assertTrue(lines[0].startsWith("009c0156") && lines[0].endsWith("unnamed.ShortRecord"), lines[0]);
		assertTrue(lines[2].endsWith("unnamed.StringAttribute"), lines[2]);
		assertEquals("777730583003003", lines[4]);
		assertEquals("1 2 3 ", lines[5]);
	}
}
