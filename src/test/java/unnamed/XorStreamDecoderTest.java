/*
 * Checks that XorStreamDecoder switches cipher at a 1024-byte block boundary, using a fresh
 * Rc4Cipher keyed by each block's index.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class XorStreamDecoderTest {

	private static Rc4Cipher block(int index) {
		return new Rc4Cipher(new byte[] { (byte) index, 7, 42 });
	}

	@Test
	void dataAcrossABlockEndTakesTheNextBlocksKey() {
		byte[] data = new byte[1030];
		Arrays.fill(data, (byte) 0x5A);
		byte[] expected = data.clone();
		block(0).transformRange(expected, 0, 1024);
		block(1).transformRange(expected, 1024, 6);

		// Decoding in place from position 0 must match block 0 over bytes 0 to 1023 and block 1
		// over the last 6 bytes.
		new XorStreamDecoder(0, XorStreamDecoderTest::block).write(data, 0, data.length);
		assertArrayEquals(expected, data);
	}
}
