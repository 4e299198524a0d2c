package unnamed;

import java.util.Arrays;

/**
 * A queue of bytes: written at the end, read from the front.
 */
public class ByteFifo {
	private byte[] data = new byte[0];
	private int pos;

	public void write(byte[] bytes, int offset, int length) {
		// Each write drops the bytes already read and appends the new ones, so pos starts again at
		// 0.
		byte[] next = Arrays.copyOf(Arrays.copyOfRange(data, pos, data.length), data.length - pos + length);
		System.arraycopy(bytes, offset, next, data.length - pos, length);
		data = next;
		pos = 0;
	}

	/** The next byte, 0 to 255, or -1 when none is left. */
	public int read() {
		// The mask gives 0 to 255, leaving -1 free to mean the end.
		return pos < data.length ? data[pos++] & 0xFF : -1;
	}
}
