/*
 * Wraps an image input stream so reads, skips, seeks and position queries go either to the
 * underlying stream or, while a ByteBuffer is set, to that buffer. setBuffer and fillBuffer enter
 * buffer mode, and fillBuffer needs createCache to have run first. switchToStream moves the stream
 * to the current logical position and drops the buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

public class CachingImageInputStream extends ImageInputStreamBase {

	/**
	 * Stream offset of buffer index zero; buffer index p stands for offset bufferStart + p.
	 */
	private long bufferStart;
	private ImageInputStream stream;
	private ImageInputStream currentStream;
	private ByteBuffer buffer;
	private LaggedFibonacciStream cache;

	public void switchToStream() throws IOException {
		// The position is taken while the buffer is still set, so bufferStart 100 with buffer
		// position 20 resumes the stream at 120.
		stream.seek(getStreamPosition());
		buffer = null;
		currentStream = stream;
	}

	public CachingImageInputStream(ImageInputStream in) {
		super(in);
		stream = in;
		currentStream = in;
	}

	public void setBuffer(long bufferStart, ByteBuffer buf) {
		this.bufferStart = bufferStart;
		buffer = buf;
	}

	/**
	 * Throws unless createCache has run; bufferStart is read from currentStream before the cache
	 * reads n bytes from stream.
	 */
	public void fillBuffer(int n) throws IOException {
		if (cache == null) {
			throw new IllegalArgumentException(
					com.drew.lang.aUX.H(""));
		}
		bufferStart = currentStream.getStreamPosition();
		cache.readBlock(stream, n);
		buffer = cache.getOutput();
	}

	// while a buffer is set, all reads and seeks are served from it
	public int skipBytes(int n) throws IOException {
		if (buffer != null) {
			buffer.position(buffer.position() + n);
			return n;
		}
		return currentStream.skipBytes(n);
	}

	public long skipBytes(long n) throws IOException {
		if (buffer != null) {
			// n is narrowed to int before moving the buffer position.
			buffer.position(buffer.position() + (int) n);
			return n;
		}
		return currentStream.skipBytes(n);
	}

	public long getStreamPosition() throws IOException {
		if (buffer != null) {
			return bufferStart + buffer.position();
		}
		return currentStream.getStreamPosition();
	}

	public int read() throws IOException {
		if (buffer != null) {
			// Masking gives 0 to 255 rather than a signed byte.
			return buffer.get() & 0xFF;
		}
		return currentStream.read();
	}

	public void createCache(int size) {
		cache = new LaggedFibonacciStream(size);
	}

	public void seek(long pos) throws IOException {
		if (buffer != null) {
			// Turns an absolute position into a buffer index: pos 130 with bufferStart 100 lands
			// at index 30.
			buffer.position((int) (pos - bufferStart));
			return;
		}
		currentStream.seek(pos);
	}

	public int read(byte[] buf, int off, int len) throws IOException {
		if (buffer != null) {
			buffer.get(buf, off, len);
			return len;
		}
		return currentStream.read(buf, off, len);
	}
}
