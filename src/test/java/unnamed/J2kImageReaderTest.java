/*
 * Checks that the reader reads a CRW file, made by another test's helper, at the size its Canon
 * metadata gives. It also checks that a CIFF header whose length runs into the heap is recorded as
 * an error.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class J2kImageReaderTest {

	@Test
	void readsACrwFileSizedByItsCanonMetadata(@TempDir File dir) throws Exception {
		final File file = CanonMakerNoteReaderTest.crw(dir, 4, 2);
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final J2kImageReader reader = new J2kImageReader(null, null);
			reader.setInput(in);
			final BufferedImage image = reader.read(0);
			assertEquals(4, image.getWidth());
			assertEquals(2, image.getHeight());
		}
	}

	@Test
	void aHeaderThatRunsIntoTheHeapIsAnError(@TempDir File dir) throws Exception {
		final File file = new File(dir, "b.crw");
		// II, then a header length of 8, then an eight-byte signature starting at byte 6. The
		// stated length therefore ends inside the signature.
		Files.write(file.toPath(), new byte[] {'I', 'I', 8, 0, 0, 0, 'H', 'E', 'A', 'P', 'C', 'C', 'D', 'R'});
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final ImageStream iis = new ImageInputStreamBase(in);
			final CiffHeader header = new CiffHeader();
			header.read(iis, ImageReader2.measure(iis, null));
			// The error is recorded in the header and reported by hasError rather than thrown.
			assertTrue(header.hasError());
		}
	}
}
