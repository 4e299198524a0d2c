/*
 * Checks that the shared filter instance accepts a .jpg file and refuses a directory in the same
 * temporary folder.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SupportedImageFilterTest {

	@Test
	void takesThePhotosOfAFolderButNotItsFolders(@TempDir Path folder) throws Exception {
		// The photo file is created empty, so acceptance here rests on the file and not on
		// readable image data.
		File photo = Files.createFile(folder.resolve("frame0001.jpg")).toFile();
		File sub = Files.createDirectory(folder.resolve("cache")).toFile();
		assertTrue(SupportedImageFilter.getInstance().accept(photo));
		assertFalse(SupportedImageFilter.getInstance().accept(sub));
	}
}
