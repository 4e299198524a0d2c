/*
 * Checks two FileUtils operations. Both deleteRecursively and deleteDirectory must remove a tree
 * that holds a symbolic link without deleting what the link points to. moveFile must move a file
 * from a RAM-backed mount onto the temporary directory's file system, so the file arrives and the
 * source is gone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class FileUtilsTest {

	@Test
	void deletingATreeLeavesTheTargetOfALinkInIt() throws Exception {
		File other = Files.createTempDirectory("photos").toFile();
		File photo = new File(other, "a.jpg");
		Files.write(photo.toPath(), new byte[] { 1 });
		File imported = Files.createTempDirectory("import").toFile();
		Files.createSymbolicLink(new File(imported, "link").toPath(), other.toPath());
		File cache = Files.createTempDirectory("cache").toFile();
		Files.createSymbolicLink(new File(cache, "link").toPath(), other.toPath());
		// Each method gets its own tree holding a link to the same directory, so one surviving
		// photo proves that neither followed its link.
		FileUtils.deleteRecursively(imported);
		FileUtils.deleteDirectory(cache);
		assertFalse(imported.exists());
		assertFalse(cache.exists());
		assertTrue(photo.exists());
	}

	@Test
	void aFileMovedToAnotherFileSystemIsKept() throws Exception {
		File card = new File("/dev/shm");
		File target = new File(Files.createTempDirectory("photos").toFile(), "a.jpg");
		// The test is skipped unless /dev/shm exists and lies on a different file store than the
		// target, so the move has to cross file systems.
		assumeTrue(card.isDirectory() && !Files.getFileStore(card.toPath()).equals(Files.getFileStore(target.toPath().getParent())));
		File source = File.createTempFile("card", ".jpg", card);
		Files.write(source.toPath(), new byte[] { 1 });
		// moveFile must report success, and afterwards only the target may exist.
		assertTrue(FileUtils.moveFile(source, target));
		assertTrue(target.exists());
		assertFalse(source.exists());
	}
}
