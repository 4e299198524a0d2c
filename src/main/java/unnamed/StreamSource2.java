/*
 * Wraps an input stream as an image source: the first call to any accessor reads the whole stream
 * into memory, closes it, and serves every later request from that copy.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image bytes from a stream, read once and kept for the ranges asked later.
 */
public class StreamSource2 extends ImageInputSource {
	private InputStream stream;
	private ByteArraySource bytes;

	public StreamSource2(InputStream stream, String fileName) {
		super(fileName);
		this.stream = stream;
	}

	/**
	 * Caches on first use, so later calls never touch the stream; reading stops at the first read
	 * giving zero or fewer bytes.
	 */
	private ByteArraySource bytes() throws IOException {
		if (bytes == null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			stream.close();
			bytes = new ByteArraySource(getFileName(), out.toByteArray());
		}
		return bytes;
	}

	public InputStream openStream() throws IOException {
		return bytes().openStream();
	}

	public byte[] readRange(int start, int length) throws IOException {
		return bytes().readRange(start, length);
	}

	public long length() throws IOException {
		return bytes().length();
	}
}
