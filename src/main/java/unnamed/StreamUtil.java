package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads streams into arrays.
 */
final class StreamUtil {

	private StreamUtil() {
	}

	static int readFully(InputStream in, byte[] b) throws IOException {
		return readFully(in, b, 0, b.length);
	}

	/**
	 * Reads until {@code len} bytes are in or the stream ends.
	 * @return the bytes read, or -1 if the stream was at its end
	 */
	static int readFully(InputStream in, byte[] b, int off, int len) throws IOException {
		// Loops because one read may give fewer bytes than asked.
		int total = 0;
		while (total < len) {
			int got = in.read(b, off + total, len - total);
			if (got < 0) {
				// When the stream ends partway, the partial count is returned; -1 only when
				// nothing was read. A len of 0 returns 0.
				return total == 0 ? -1 : total;
			}
			total += got;
		}
		return total;
	}
}
