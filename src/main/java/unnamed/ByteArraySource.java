/*
 * Serves image bytes from an array in memory: each openStream call gives a new stream from the
 * first byte, and readRange copies a checked slice.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image bytes held in an array.
 */
public class ByteArraySource extends ImageInputSource {
	private final byte[] data;

	public ByteArraySource(String fileName, byte[] data) {
		super(fileName);
		// The array is kept as given, not copied, so later changes to it show through.
		this.data = data;
	}

	public ByteArraySource(byte[] data) {
		this(null, data);
	}

	public InputStream openStream() {
		return new ByteArrayInputStream(data);
	}

	public byte[] readRange(int start, int length) throws IOException {
		// Rejects negative values and ranges past the end; for example, start 4 with length 6 on 8
		// bytes throws.
		if (start < 0 || length < 0 || start + length > data.length) {
			throw new IOException("" + start + "" + length);
		}
		byte[] range = new byte[length];
		System.arraycopy(data, start, range, 0, length);
		return range;
	}

	public long length() {
		return data.length;
	}
}
