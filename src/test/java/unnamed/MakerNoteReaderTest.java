/*
 * Writes a maker note with its own 10-byte prefix and big-endian TIFF header at file offset 4,
 * then reads it through MakerNoteReader from a little-endian stream. The test checks the single
 * parsed field and that the stream ends with little-endian order and base offset 0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MakerNoteReaderTest {

	@Test
	void readsTheDirectoryBehindTheMakerNotesOwnTiffHeader(@TempDir File dir) throws Exception {
		// 4 bytes of the file, then the maker note: a 10-byte prefix, a big-endian TIFF header and its directory
		final ByteBuffer b = ByteBuffer.allocate(4 + 10 + 8 + 18).order(ByteOrder.BIG_ENDIAN);
		b.putInt(0).put("Nikon\0\2\0\0\0".getBytes());
		b.put((byte) 'M').put((byte) 'M').putShort((short) 42).putInt(8);
		// One directory entry: tag 2, type 3 (short), count 1, and value 200 in the first two
		// bytes of the four-byte value field, where TIFF left-aligns a short.
		b.putShort((short) 1).putShort((short) 2).putShort((short) 3).putInt(1).putShort((short) 200).putShort((short) 0);
		b.putInt(0);
		final File file = new File(dir, "note.bin");
		Files.write(file.toPath(), b.array());

		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final ImageStream iis = new ImageInputStreamBase(in);
			// The stream starts little-endian, so the reader can only read 42 and the entry
			// correctly by switching to the note's MM order, and the assertions below check the
			// order afterwards.
			iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);
			final MakerNoteReader note = new MakerNoteReader();
			note.read(iis, 4);

			assertEquals(1, note.getFields().size());
			assertEquals(200, note.getFields().iterator().next().getValues()[0]);
			assertEquals(ByteOrder.LITTLE_ENDIAN, iis.getByteOrder());
			assertEquals(0L, iis.getBaseOffset());
		}
	}
}
