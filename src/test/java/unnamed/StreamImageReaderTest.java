/*
 * Builds a small big-endian TIFF-structured raw file in memory and reads it with
 * StreamImageReader. The file holds a main directory, a raw sub directory with a CFA pattern, an
 * EXIF directory and a maker note that carries a curve. The checks are that each 12-bit sample,
 * passed through that curve, lands in the colour band of its CFA position, and that a strip cut
 * short ends in EOFException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.Raster;
import java.io.EOFException;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.stream.FileImageInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StreamImageReaderTest {

	/**
	 * Writes one 12-byte directory entry of tag, type, count and a four-byte value. A type 3
	 * (short) value is shifted into the high half because, in big-endian order, a lone short fills
	 * the first two bytes of the field.
	 */
	private static void entry(ByteBuffer b, int tag, int type, int count, int value) {
		b.putShort((short) tag).putShort((short) type).putInt(count);
		b.putInt(type == 3 ? value << 16 : value);
	}

	/// A NEF-like file: a thumbnail directory naming the camera, the raw sub directory (4 by 2, 12 bits,
	/// uncompressed, CFA RGGB), the EXIF directory and its maker note with a curve of four values.
	private static byte[] file(int stripBytes) {
		// Every offset follows from the layout. The 8-byte header comes first, then the six-entry
		// directory at 8, which ends at 86 where the raw directory begins. That eight-entry
		// directory ends at 188, the start of the EXIF directory, which ends at 206 where the
		// 56-byte maker note starts. The strip follows at 262. A stripBytes value below 12
		// truncates the sample bytes.
		final ByteBuffer b = ByteBuffer.allocate(262 + stripBytes);
		b.put("MM".getBytes()).putShort((short) 42).putInt(8);
		b.putShort((short) 6);
		entry(b, 254, 4, 1, 1); entry(b, 256, 3, 1, 1); entry(b, 257, 3, 1, 1);
		entry(b, 272, 2, 2, 'X' << 24); entry(b, 330, 4, 1, 86); entry(b, 34665, 4, 1, 188);
		b.putInt(0);
		b.putShort((short) 8);
		entry(b, 254, 4, 1, 0); entry(b, 256, 3, 1, 4); entry(b, 257, 3, 1, 2); entry(b, 258, 3, 1, 12);
		// Tags 256 to 279 give width 4, height 2, 12 bits, no compression and one 12-byte strip at
		// 262; the CFA bytes 0, 1, 1, 2 read as R G G B.
		entry(b, 259, 3, 1, 1); entry(b, 273, 4, 1, 262); entry(b, 279, 4, 1, 12); entry(b, 33422, 1, 4, 0x00010102);
		b.putInt(0);
		b.putShort((short) 1);
		entry(b, 37500, 7, 56, 206);
		b.putInt(0);
		// The maker note has its own TIFF header 10 bytes in, and entry 150's offset counts from
		// there: 206 + 10 + 26 = 242, where the curve block starts.
		b.put("Nikon\0\2\0\0\0MM".getBytes()).putShort((short) 42).putInt(8);
		b.putShort((short) 1);
		entry(b, 150, 7, 20, 26);
		b.putInt(0);
		// The curve block is two leading bytes, eight bytes of padding, a count of 4 and the
		// values 10, 20, 30 and 40; it ends exactly at 262.
		b.put((byte) 0x44).put((byte) 0x10).put(new byte[8]).putShort((short) 4);
		b.putShort((short) 10).putShort((short) 20).putShort((short) 30).putShort((short) 40);
		// samples 0 1 2 3 / 3 2 1 0, packed by twos into three bytes
		b.put(Arrays.copyOf(new byte[] {0, 0, 1, 0, 0x20, 3, 0, 0x30, 2, 0, 0x10, 0}, stripBytes));
		return b.array();
	}

	private static Raster read(File dir, byte[] data) throws Exception {
		final File file = new File(dir, "a.nef");
		Files.write(file.toPath(), data);
		try (FileImageInputStream in = new FileImageInputStream(file)) {
			final StreamImageReader reader = new StreamImageReader(null, null);
			reader.setInput(in);
			final Raster raster = reader.read(0).getRaster();
			// The maker note reader must be present in the metadata, showing the maker note was
			// reached through the EXIF directory.
			assertNotNull(((ImageMetadataEntry) reader.getImageMetadata(0)).getMakerNoteReader());
			return raster;
		}
	}

	@Test
	void readsTheRawSamplesIntoTheirColoursThroughTheMakerNotesCurve(@TempDir File dir) throws Exception {
		final Raster raster = read(dir, file(12));
		assertEquals(4, raster.getWidth());
		assertEquals(2, raster.getHeight());
		// Under RGGB, row 0 alternates bands 0 and 1 and row 1 bands 1 and 2; raw samples 0 to 3
		// index the curve, so row 0 reads 10 to 40 and row 1 the reverse.
		assertArrayEquals(new int[] {10, 20, 30, 40}, new int[] {raster.getSample(0, 0, 0), raster.getSample(1, 0, 1),
				raster.getSample(2, 0, 0), raster.getSample(3, 0, 1)});
		assertArrayEquals(new int[] {40, 30, 20, 10}, new int[] {raster.getSample(0, 1, 1), raster.getSample(1, 1, 2),
				raster.getSample(2, 1, 1), raster.getSample(3, 1, 2)});
	}

	@Test
	void aStripCutShortIsAnError(@TempDir File dir) {
		// Six strip bytes hold only the first row of samples, so reading the second row runs out
		// of data.
		assertThrows(EOFException.class, () -> read(dir, file(6)));
	}
}
