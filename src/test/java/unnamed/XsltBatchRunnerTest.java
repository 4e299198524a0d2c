package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XsltBatchRunnerTest {

	/** Each document is transformed by the stylesheet its first element names, into both output folders once. */
	@Test
	void transformsEachDocumentByItsStylesheet(@TempDir Path dir) throws Exception {
		Path in = Files.createDirectories(dir.resolve("in"));
		// The record's dir, a.b, becomes folders a/b, and the file name is the dir followed by the
		// name: a.bItem.
		Files.writeString(in.resolve("doc.xml"), "<record dir=\"a.b\"><name>Item</name><field>x</field></record>");
		// The name Item picks this stylesheet file, item.
		Files.writeString(Files.createDirectories(dir.resolve("xsl")).resolve("item"),
				"<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
						+ "<xsl:output method=\"text\"/><xsl:template match=\"/record\">"
						+ "<xsl:value-of select=\"name\"/>=<xsl:value-of select=\"field\"/></xsl:template></xsl:stylesheet>");
		String gen = dir + "/gen/", out = dir + "/out/";
		// The folder arguments end in a slash, as passed here.
		XsltBatchRunner.main(new String[] { in.toString(), dir + "/xsl/", gen, out });
		assertEquals("Item=x", Files.readString(Path.of(gen + "a/ba.bItem")));
		Path second = Path.of(out + "a/ba.bItem");
		assertEquals("Item=x", Files.readString(second));

		// an output that is there already is left alone in the second folder
		Files.writeString(second, "kept");
		XsltBatchRunner.main(new String[] { in.toString(), dir + "/xsl/", gen, out });
		assertEquals("kept", Files.readString(second));
	}
}
