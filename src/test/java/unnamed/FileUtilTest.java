/*
 * Checks how FileUtil splits names at the last dot of the file name alone, and how deleteDirectory
 * removes a tree without following a symbolic link inside it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class FileUtilTest {

	@Test
	void namesAreSplitAtTheLastDotOfTheFileName() {
		// Only the text after the last dot is the extension, so IMG_0001.tif.xmp keeps .tif in its
		// base name.
		assertEquals("IMG_0001.tif", FileUtil.getBaseName(new File("/photos/IMG_0001.tif.xmp")));
		assertEquals("xmp", FileUtil.getExtension(new File("/photos/IMG_0001.tif.xmp")));
		assertEquals("", FileUtil.getExtension("README"));
		// The only dot is in a directory name and the file name has none, so the path comes back
		// unchanged.
		String path = "/photos.2024" + File.separator + "IMG_0001";
		assertEquals(path, FileUtil.stripExtension(path));
	}

	@Test
	void deleteDirectoryRemovesWhatItHolds() throws Exception {
		File dir = Files.createTempDirectory("cache").toFile();
		new File(dir, "sub").mkdir();
		Files.write(new File(dir, "sub/a.jpg").toPath(), new byte[] { 1 });
		FileUtil.deleteDirectory(dir);
		assertFalse(dir.exists());
	}

	@Test
	void deleteDirectoryLeavesTheTargetOfALinkInIt() throws Exception {
		File dir = Files.createTempDirectory("cache").toFile();
		File other = Files.createTempDirectory("photos").toFile();
		File photo = new File(other, "a.jpg");
		Files.write(photo.toPath(), new byte[] { 1 });
		// The link inside dir points at another temporary directory. Deleting dir must remove the
		// link itself, not the photo it leads to.
		Files.createSymbolicLink(new File(dir, "link").toPath(), other.toPath());
		FileUtil.deleteDirectory(dir);
		assertFalse(dir.exists());
		assertTrue(photo.exists());
	}
}
