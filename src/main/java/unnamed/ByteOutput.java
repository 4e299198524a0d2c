/*
 * Collects bytes in an array that starts at 256 and doubles whenever it is full; toByteArray
 * returns a copy of only the written bytes.
 */
package unnamed;

import java.util.Arrays;

/**
 * A growing buffer of written bytes.
 */
public class ByteOutput {
	private byte[] data = new byte[256];
	private int count;

	public void writeByte(int b) {
		if (count == data.length) {
			data = Arrays.copyOf(data, count * 2);
		}
		data[count++] = (byte) b;
	}

	public int size() {
		return count;
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(data, count);
	}
}
