package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.poifs.filesystem.DirectoryEntry;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchiveExtractorTest {

	/** A compound file's streams come out as files in folders; the dump lists the same tree. */
	@Test
	void extractsAndListsACompoundFile(@TempDir Path dir) throws Exception {
		// the program's start sets system properties under blank (hidden) names; the archive library's
		// logging refuses to start while one is there
		Object blank = System.getProperties().remove("");
		try {
			extractAndList(dir);
		} finally {
			// The property goes back only if one was removed.
			if (blank != null) {
				System.getProperties().put("", blank);
			}
		}
	}

	private static void extractAndList(Path dir) throws Exception {
		File file = dir.resolve("t.ole").toFile();
		try (POIFSFileSystem fs = new POIFSFileSystem()) {
			fs.createDocument(new ByteArrayInputStream("hello".getBytes("UTF-8")), "Notes");
			// 5000 zero bytes, above the format's 4096-byte mini-stream cutoff, so both kinds of
			// storage are read back.
			fs.getRoot().createDirectory("Sub").createDocument("Inner", new ByteArrayInputStream(new byte[5000]));
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
				fs.writeFilesystem(out);
			}
		}
		// Reopened from the file, so extraction reads what was written to disk.
		try (POIFSFileSystem fs = new POIFSFileSystem(file)) {
			File out = dir.resolve("out").toFile();
			out.mkdir();
			ArchiveExtractor.extractDirectory(fs.getRoot(), out);
			assertEquals("hello", Files.readString(out.toPath().resolve("Notes")));
			assertArrayEquals(new byte[5000], Files.readAllBytes(out.toPath().resolve("Sub").resolve("Inner")));

			// a stream named to climb out of the target folder is refused
			DirectoryEntry evil = fs.getRoot().createDirectory("..");
			evil.createDocument("x", new ByteArrayInputStream(new byte[1]));
			// The same extraction into the same folder, now with the ".." entry, must throw.
			assertThrows(IOException.class, () -> ArchiveExtractor.extractDirectory(fs.getRoot(), out));

			ByteArrayOutputStream text = new ByteArrayOutputStream();
			PrintStream old = System.out;
			System.setOut(new PrintStream(text, true, "UTF-8"));
			try {
				TreeDumper.dumpNode(fs.getRoot(), "", false);
			} finally {
				System.setOut(old);
			}
			String dump = text.toString("UTF-8");
			// Each level adds two spaces: Sub under the root at two, Inner at four.
			assertEquals(true, dump.contains("  Sub" + System.lineSeparator() + "    Inner"), dump);
		}
	}
}
