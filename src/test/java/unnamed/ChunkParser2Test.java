package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStream;

import org.apache.poi.poifs.filesystem.DocumentEntry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;

class ChunkParser2Test {

	/** The records of a workbook stream go to the handler in turn until it answers non-zero. */
	@Test
	void handsTheRecordsOnUntilTheHandlerStops() throws Exception {
		// The path is relative to the working directory, so the test must run from the project
		// root.
		try (POIFSFileSystem fs = new POIFSFileSystem(new File("src/test/resources/unnamed/sheets.xls"))) {
			DocumentEntry workbook = null; // the largest stream: the workbook's records
			for (org.apache.poi.poifs.filesystem.Entry e : fs.getRoot()) {
				if (e instanceof DocumentEntry && (workbook == null || ((DocumentEntry) e).getSize() > workbook.getSize()))
					workbook = (DocumentEntry) e;
			}
			int[] seen = {0};
			try (InputStream in = fs.getRoot().createDocumentInputStream(workbook)) {
				// The handler counts the records and returns 7 on the third, and parse stops there
				// and returns that value.
				short result = new ChunkParser2().parse(record -> (short) (++seen[0] == 3 ? 7 : 0), in);
				assertEquals(7, result);
				// No record after the one that stopped the parse reaches the handler.
				assertEquals(3, seen[0]);
			}
		}
	}
}
