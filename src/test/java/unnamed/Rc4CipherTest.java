/*
 * Encrypts with RC4 and checks the known output, then decrypts with a fresh cipher using the same
 * key.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class Rc4CipherTest {

	@Test
	void keyStreamMatchesTheKnownVectorAndUndoesItself() {
		byte[] data = "Plaintext".getBytes();
		new Rc4Cipher("Key".getBytes()).transform(data);
		byte[] expected = { (byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF, 0x0A, (byte) 0xD3 };
		assertArrayEquals(expected, data);
		// The same keystream is XORed over the whole array again, which gives back the plaintext.
		new Rc4Cipher("Key".getBytes()).transformRange(data, 0, data.length);
		assertArrayEquals("Plaintext".getBytes(), data);
	}
}
