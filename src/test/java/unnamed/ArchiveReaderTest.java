/*
 * Feeds the bundled archive.cfb resource to an ArchiveReader with two listeners: one takes every
 * stream, the other only the stream Big under Folder. The test then checks the order and first
 * bytes each listener saw, that adding a listener after read throws, and that a copy cut by 2048
 * bytes fails.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ArchiveReaderTest {

	private static byte[] archive() throws IOException {
		try (InputStream in = ArchiveReaderTest.class.getResourceAsStream("archive.cfb")) {
			return in.readAllBytes();
		}
	}

	/** Each stream (small ones from the root's blocks, big ones from the file's) reaches the listeners with its folder. */
	@Test
	void handsEachStreamToItsListeners() throws Exception {
		List<String> all = new ArrayList<>();
		List<byte[]> big = new ArrayList<>();
		ArchiveReader reader = new ArchiveReader();
		reader.addListener(entry -> {
			byte[] bytes = new byte[entry.getParent().available()];
			entry.getParent().readFully(bytes);
			// Each entry is recorded as kind/label followed by at most 12 bytes, so Big's long
			// content shows only its start.
			all.add(entry.getKind() + "/" + entry.getLabel() + ":" + new String(bytes, 0, Math.min(bytes.length, 12)));
		});
		reader.addListener(entry -> {
			byte[] bytes = new byte[entry.getParent().available()];
			entry.getParent().readFully(bytes);
			big.add(bytes);
		}, new PropertyKeys(new PropertyKeys(), new String[] { "Folder" }), "Big");
		reader.read(new ByteArrayInputStream(archive()));

		assertEquals(Arrays.asList("Folder/Tiny:\1\2\3", "Folder/Big:" + new String(expectedBig(12)),
				"/Small:twelve bytes"), all);
		assertEquals(1, big.size());
		assertArrayEquals(expectedBig(5000), big.get(0));
		assertThrows(IllegalStateException.class, () -> reader.addListener(entry -> { }));
	}

	private static byte[] expectedBig(int n) {
		byte[] bytes = new byte[n];
		for (int i = 0; i < n; i++) {
			// Byte i is i × 7 cut to a byte: i = 40 gives 280, stored as 24.
			bytes[i] = (byte) (i * 7);
		}
		return bytes;
	}

	/** A cut file leaves a chain without its blocks. */
	@Test
	void aCutArchiveIsAnError() throws Exception {
		byte[] bytes = archive();
		IOException e = assertThrows(IOException.class, () -> new ArchiveReader()
				.read(new ByteArrayInputStream(Arrays.copyOf(bytes, bytes.length - 2048))));
		assertEquals(true, e.getMessage().startsWith("no block"), e.getMessage());
	}
}
