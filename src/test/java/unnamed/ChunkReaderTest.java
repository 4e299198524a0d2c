/*
 * Builds a big-endian raw header in memory, a leading int and then three blocks of tag and length,
 * and checks what ChunkReader takes from them when it starts at offset 4. The reader reports the
 * chunk end, the sensor size and bit depth, four white-balance coefficients and the leading marker
 * position, and finds no rif block.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ChunkReaderTest {

	@Test
	void readsTheBlocksOfARawHeader() throws Exception {
		final ByteBuffer b = ByteBuffer.allocate(4 + 8 + 24 + 8 + 12 + 8 + 4).order(ByteOrder.BIG_ENDIAN);
		b.putInt(64);
		b.putInt(0x00505244).putInt(24).put("21810002".getBytes()).putShort((short) 2000).putShort((short) 3000)
				.putShort((short) 1990).putShort((short) 2990).put((byte) 12).put((byte) 12).put((byte) 0x52).put(new byte[3]).putShort((short) 1);
		b.putInt(0x00574247).putInt(12).put(new byte[] { 0, 0, 0, 0 }).putShort((short) 400).putShort((short) 256).putShort((short) 256).putShort((short) 300);
		b.putInt(0x00545457).putInt(4).putInt(0);
		final ImageStream iis = new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
		iis.setByteOrder(ByteOrder.BIG_ENDIAN);

		final ChunkReader reader = new ChunkReader();
		reader.parse(iis, 4, ByteOrder.BIG_ENDIAN);

		// The chunk end is the buffer's full length, 4 + 8 + 24 + 8 + 12 + 8 + 4 = 68, with the
		// last block of length 4 included.
		assertEquals(68, reader.getChunkEnd());
		// The shorts 2000 then 3000 are read as height then width.
		assertEquals(new Dimension(3000, 2000), reader.getPrdBlock().getSize());
		assertEquals(12, reader.getPrdBlock().getBits());
		assertArrayEquals(new int[] { 400, 256, 256, 300 }, reader.getWbgBlock().getCoefficients());
		assertEquals(64, reader.getMarkerPosition());
		assertNull(reader.getRifBlock());
	}
}
