/*
 * Builds a byte sequence holding a second, complete JPEG inside it, runs JpegExtractor.main
 * through its system-property interface, and checks that the output file holds exactly the inner
 * JPEG.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpegExtractorTest {

	@Test
	void writesTheJpegEmbeddedAfterTheFirstImageStart(@TempDir File dir) throws Exception {
		// As signed bytes, -1, -40 and -1, -39 are 0xFF 0xD8 and 0xFF 0xD9, the JPEG start and end
		// markers, so the thumbnail is a complete seven-byte JPEG.
		byte[] thumbnail = { -1, -40, 1, 2, 3, -1, -39 };
		ByteArrayOutputStream photo = new ByteArrayOutputStream();
		photo.write(new byte[] { -1, -40, -1, -31, 0, 15, 'E', 'x', 'i', 'f', 0, 0 });
		photo.write(thumbnail);
		photo.write(new byte[] { -1, -38, 9, 9, -1, -39 });
		File in = new File(dir, "photo.jpg");
		File out = new File(dir, "thumb.jpg");
		Files.write(in.toPath(), photo.toByteArray());
		// The extractor takes its paths from the in and out system properties; they are cleared in
		// finally so later tests in the same JVM never see them, even if main throws.
		System.setProperty("in", in.getPath());
		System.setProperty("out", out.getPath());
		try {
			JpegExtractor.main(new String[0]);
		} finally {
			System.clearProperty("in");
			System.clearProperty("out");
		}
		assertArrayEquals(thumbnail, Files.readAllBytes(out.toPath()));
	}
}
