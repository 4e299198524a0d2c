/*
 * Implements the RC4 stream cipher. The constructor mixes a key into a 256-byte permutation, and
 * every call draws keystream from that shared, advancing state, so encrypting and decrypting are
 * the same XOR.
 */
package unnamed;

public final class Rc4Cipher {

	private final byte[] state;
	private int j, i;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append(TextLookup.decode((Object) ""));
		buffer.append(TileRequest.decode("")).append(i);
		buffer.append(TextLookup.decode((Object) "")).append(j);
		buffer.append(TileRequest.decode(""));
		buffer.append("\n");
		buffer.append(Formatter.dump(state, 0L, 0));
		return buffer.toString();
	}

	/**
	 * Construct a cipher.
	 */
	public Rc4Cipher(byte[] key) {
		int length = key.length;
		state = new byte[256];

		for (int i = 0; i < 256; i++) {
			state[i] = (byte) i;
		}

		for (int i = 0, keyLoc = 0; i < 256; i++) {
			// Key and state bytes are signed, so the sum is masked into 0..255. An empty key
			// throws ArithmeticException from the modulo.
			keyLoc = (keyLoc + key[i % length] + state[i]) & 0xFF;

			byte temp = state[i];
			state[i] = state[keyLoc];
			state[keyLoc] = temp;
		}

		i = 0;
		j = 0;
	}

	public void transform(byte[] data) {
		for (int i = 0, length = data.length; i < length; i++) {
			data[i] ^= nextKeyByte();
		}
	}

	public byte nextKeyByte() {
		i = (1 + i) & 0xFF;
		j = (j + state[i]) & 0xFF; // Key routine

		byte temp = state[i];
		state[i] = state[j];
		state[j] = temp; // Swap bytes

		// Both swapped bytes may be negative, and the mask keeps the index within 0..255.
		return state[(state[i] + state[j]) & 0xFF];
	}

	public void transformRange(byte[] data, int start, int length) {
		for (int i = start, end = start + length; i < end; i++) {
			data[i] ^= nextKeyByte();
		}
	}
}
