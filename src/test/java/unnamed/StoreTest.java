/*
 * Opens the records.cfb resource through Store and checks that a child stream found by name has
 * the expected length and first bytes. A missing name must throw FileNotFoundException, and bytes
 * that are not a compound file must throw IOException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class StoreTest {

	/**
	 * The resource is opened next to this class and closed as soon as the Store constructor
	 * returns, so Store gets the stream only while it is being constructed.
	 */
	private static Store store() throws IOException {
		try (InputStream in = StoreTest.class.getResourceAsStream("records.cfb")) {
			return new Store(in);
		}
	}

	@Test
	void opensRootStreamByName() throws Exception {
		byte[] stream = store().openChild("records").readAllBytes();
		assertEquals(4096, stream.length);
		assertArrayEquals(new byte[] { (byte) 0x9C, 0, 2, 0, 7, 0 }, java.util.Arrays.copyOf(stream, 6));
	}

	@Test
	void missingStreamAndOtherFilesAreErrors() throws Exception {
		assertThrows(FileNotFoundException.class, () -> store().openChild("Book"));
		// 600 zero bytes are not a valid compound file.
		assertThrows(IOException.class, () -> new Store(new ByteArrayInputStream(new byte[600])));
	}
}
