package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

/**
 * A row cache: reads a block of bytes from a stream at once.
 */
public class LaggedFibonacciStream {

	private byte[] data;
	private ByteBuffer output;

	public LaggedFibonacciStream(int size) {
		// A negative size gives an empty cache.
		data = new byte[Math.max(size, 0)];
	}

	/// Reads the next n bytes of the stream into the cache.
	public void readBlock(ImageInputStream in, int n) throws IOException {
		// The cache only grows, and it is reused when it is big enough.
		if (data.length < n)
			data = new byte[n];
		in.readFully(data, 0, n);
		// The buffer sees only the n bytes just read and shares the cache, so the next read
		// overwrites it; it is null before the first read.
		output = ByteBuffer.wrap(data, 0, n);
	}

	public ByteBuffer getOutput() {
		return output;
	}
}
