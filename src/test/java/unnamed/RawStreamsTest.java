/*
 * Reads bits and bytes through the stream wrappers used by the raw decoders. It covers bit order
 * chosen by 'M' or 'I', seeks counted from a base offset, a row read through a cache before
 * returning to the stream, and a chunked stream returned whole.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class RawStreamsTest {

	private static ImageInputStreamBase stream(byte... data) {
		return new ImageInputStreamBase(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
	}

	@Test
	void bitsAreReadMostSignificantFirstOrLeastFirst() throws IOException {
		final byte[] data = { (byte) 0xA5, (byte) 0xF0 };
		final BitInputStream2 motorola = new BitInputStream2(new ByteArrayInputStream(data), 'M');
		// 'M' reads from the most significant bit first. That gives the nibble A of 0xA5, then 5
		// and F together as 0x5F.
		assertEquals(0xA, motorola.readBits(4));
		assertEquals(0x5F, motorola.readBits(8));
		final BitInputStream2 intel = new BitInputStream2(new ByteArrayInputStream(data), 'I');
		// 'I' reads from the least significant bit first. That gives 5, then A as the low bits and
		// the 0 of 0xF0 as the high bits, giving 0x0A.
		assertEquals(0x5, intel.readBits(4));
		assertEquals(0x0A, intel.readBits(8));
		assertEquals(2, intel.getBytesRead());
		// An unknown order character fails on the first read, not in the constructor.
		assertThrows(IOException.class, () -> new BitInputStream2(new ByteArrayInputStream(data), 'X').readBits(1));
	}

	@Test
	void positionsCountFromTheBaseOffsetAndBitsCanBeSkipped() throws IOException {
		final ImageInputStreamBase iis = stream((byte) 9, (byte) 0, (byte) 1, (byte) 0x12, (byte) 0x34);
		iis.setBaseOffset(1);
		// With base offset 1, position 1 is the byte 1, the third byte of the data.
		iis.seek(1);
		assertEquals(1, iis.getStreamPosition());
		iis.configureBits(4);
		assertEquals(0x11, iis.readBits(8));
		// After four bits are skipped, eight bits join the 1 of 0x01 and the 1 of 0x12 into 0x11.
		// The next four give 2.
		assertEquals(0x2, iis.readBits(4));
		iis.seek(2);
		// Position 2 is 0x12, so the big-endian short is 0x1234.
		assertEquals(0x1234, iis.readUnsignedShort());
	}

	@Test
	void aRowIsReadThroughTheCacheAndTheStreamGoesOnAfterIt() throws IOException {
		final CachingImageInputStream iis = new CachingImageInputStream(stream((byte) 0, (byte) 1, (byte) 0, (byte) 2, (byte) 7));
		iis.createCache(2);
		iis.fillBuffer(4);
		assertEquals(1, iis.readShort());
		assertEquals(2, iis.readShort());
		iis.switchToStream();
		// After the four cached bytes are read as two shorts, switching back to the stream
		// continues at the fifth byte, 7.
		assertEquals(7, iis.read());
	}

	@Test
	void aChunkStreamGivesBackTheWholeSourceAcrossItsBlocks() throws IOException {
		final byte[] data = new byte[2500];
		// The cast wraps i modulo 256, so the pattern repeats across the 2500 bytes.
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		final ChunkInputStream in = new ChunkInputStream(new CachedStreamSource(new ByteArrayInputStream(data)), new SourceToken());
		assertArrayEquals(data, in.readAllBytes());
		// Once every byte has been read, read returns −1.
		assertEquals(-1, in.read());
	}
}
