/*
 * Checks that a file with no start marker, here an empty one, makes both the extract and the
 * replace calls of MarkedFileBytes return null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MarkedFileBytesTest {

	@Test
	void fileWithoutTheStartMarkerGivesNothing(@TempDir Path dir) throws Exception {
		File empty = dir.resolve("empty.bin").toFile();
		empty.createNewFile();
		assertNull(MarkedFileBytes.extractBetweenMarkers(empty));
		assertNull(MarkedFileBytes.replaceBetweenMarkers(empty, new byte[] { 1, 2 }));
	}
}
