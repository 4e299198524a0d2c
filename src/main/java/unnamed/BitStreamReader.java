/*
 * Reads bytes spread over a sequence of chunks as one continuous InputStream, with extra typed
 * reads for bytes, shorts, ints, longs and doubles. position counts bytes consumed from the start,
 * and currentChunk is the chunk at that offset; it is fetched from the source whenever a read
 * crosses a boundary or skip and reset jump. The typed reads throw unchecked exceptions when the
 * stream is closed or too short. The InputStream reads instead return -1 at the end and throw
 * IOException once closed. Values that straddle two chunks are assembled by the next chunk's join
 * methods.
 */
package unnamed;

import com.twelvemonkeys.image.SubsamplingFilter;
import solvazo.photo.ColorProfileUtil;

import java.io.IOException;
import java.io.InputStream;

public final class BitStreamReader extends InputStream implements ByteInput {

	private static final int TWO_BYTE_SIZE = 2;
	private static final int FOUR_BYTE_SIZE = 4;
	private static final int EIGHT_BYTE_SIZE = 8;
	private static final int NO_MARK = -1;

	/**
	 * This is the chunk containing position. It is set to null when readBytes finishes exactly at
	 * the end of the stream.
	 */
	private ByteReader currentChunk;
	/**
	 * The current position in the stream.
	 */
	private int position;
	/**
	 * The current mark().
	 */
	private int markPosition;
	/**
	 * The length of this reader.
	 */
	private int length;
	/**
	 * This field is only changed in the close() method which never throws an
	 * exception.
	 */
	private boolean closed;
	/**
	 * The source from which this stream is created.
	 */
	private Listener source;

	public BitStreamReader(Listener listener) {
		this.position = 0;
		this.markPosition = 0;
		this.length = listener.getLength();
		this.closed = false;
		this.source = listener;
		// The first chunk is fetched eagerly, so the first read needs no lookup.
		currentChunk = chunkAt(0);
	}

	/**
	 * Constructs a new stream from a chunked input.
	 * 
	 * @param input The input wrapped by this stream.
	 * 
	 * @throws IOException if the input is not a chunked source.
	 */
	public BitStreamReader(final CountedSource input) throws IOException {
		// Only chunked sources are accepted, because chunks are later looked up through the
		// listener they provide.
		if (!(input instanceof ChunkedSource)) {
			throw new IOException(SubsamplingFilter.H(""));
		}
		this.position = 0;
		this.markPosition = 0;
		this.length = input.getCount();
		this.closed = false;
		this.source = ((ChunkedSource) input).getListener();
		currentChunk = chunkAt(0);
	}

	@Override
	public void close() {
		closed = true;
	}

	private boolean isEnd() {
		return position == length;
	}

	private ByteReader chunkAt(final int index) {
		return source.getChunk(index);
	}

	private void checkAvailable(final int count) {
		if (closed) {
			throw new IllegalStateException(ColorProfileUtil
					.xorDecode(""));
		}
		// For example, with length 10 and position 8, a count of 2 passes and a count of 3 throws.
		if (count > length - position) {
			throw new RuntimeException(SubsamplingFilter.H("")
					+ count + ColorProfileUtil.xorDecode("")
					+ (length - position)
					+ SubsamplingFilter.H(""));
		}
	}

	public byte readByte() {
		return (byte) readByteUnsigned();
	}

	public int readByteUnsigned() {
		checkAvailable(1);
		final int byteUnsigned = currentChunk.readUnsignedByte();
		++position;
		// Moving on as soon as the chunk is used up keeps currentChunk non-empty whenever bytes
		// remain.
		if (currentChunk.remaining() < 1) {
			currentChunk = chunkAt(position);
		}
		return byteUnsigned;
	}

	public void readBytes(final byte[] dst) {
		readBytes(dst, 0, dst.length);
	}

	public void readBytes(final byte[] dst, final int off, final int len) {
		checkAvailable(len);
		int chunkRemaining = currentChunk.remaining();
		// The test is strictly greater, so the chunk still holds bytes afterwards; an exact fit
		// goes through the loop, which advances to the next chunk.
		if (chunkRemaining > len) {
			currentChunk.readBytes(dst, off, len);
			position += len;
		} else {
			int left = len;
			int offset = off;
			// For example, with 3 bytes left in the chunk and len 5, the loop reads 3, fetches the
			// next chunk at the new position, then reads the remaining 2 from it.
			while (left > 0) {
				final boolean wholeChunk = left >= chunkRemaining;
				final int count = wholeChunk ? chunkRemaining : left;
				currentChunk.readBytes(dst, offset, count);
				left -= count;
				offset += count;
				position += count;
				if (!wholeChunk) {
					continue;
				}
				// At the end of the stream no further chunk is fetched.
				if (position != length) {
					currentChunk = chunkAt(position);
					chunkRemaining = currentChunk.remaining();
					continue;
				}
				if (left > 0) {
					throw new IllegalStateException(
							ColorProfileUtil.xorDecode(""));
				}
				currentChunk = null;
				break;
			}
		}
	}

	public int readUnsignedShort() {
		checkAvailable(2);
		final int remaining = currentChunk.remaining();
		int unsignedShort;
		// A short fits in the current chunk only if more than 2 bytes remain. Otherwise the
		// following chunk is fetched. With exactly 2 left the short is read from the current
		// chunk; with fewer, the two chunks are joined. The following chunk then becomes current.
		if (remaining > 2) {
			unsignedShort = currentChunk.readUnsignedShort();
		} else {
			final ByteReader currentChunk = chunkAt(position + remaining);
			if (remaining == 2) {
				unsignedShort = this.currentChunk.readUnsignedShort();
			} else {
				unsignedShort = currentChunk.joinUnsignedShort(this.currentChunk);
			}
			this.currentChunk = currentChunk;
		}
		position += 2;
		return unsignedShort;
	}

	public short readShort() {
		return (short) readUnsignedShort();
	}

	public int readInt() {
		checkAvailable(4);
		final int remaining = currentChunk.remaining();
		int value;
		// Same scheme for 4 bytes; a split value is joined using the count of bytes left in the
		// current chunk.
		if (remaining > 4) {
			value = currentChunk.readInt();
		} else {
			final ByteReader currentChunk = chunkAt(position + remaining);
			if (remaining == 4) {
				value = this.currentChunk.readInt();
			} else {
				value = currentChunk.joinInt(this.currentChunk, remaining);
			}
			this.currentChunk = currentChunk;
		}
		position += 4;
		return value;
	}

	public long readLong() {
		checkAvailable(8);
		final int remaining = currentChunk.remaining();
		long value;
		// Same scheme for 8 bytes, with the split count passed to joinLong.
		if (remaining > 8) {
			value = currentChunk.readLong();
		} else {
			final ByteReader currentChunk = chunkAt(position + remaining);
			if (remaining == 8) {
				value = this.currentChunk.readLong();
			} else {
				value = currentChunk.joinLong(this.currentChunk, remaining);
			}
			this.currentChunk = currentChunk;
		}
		position += 8;
		return value;
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}

	@Override
	public int available() {
		if (closed) {
			throw new IllegalStateException(ColorProfileUtil
					.xorDecode(""));
		}
		return length - position;
	}

	@Override
	public void mark(final int n) {
		// The read limit is ignored, so the mark stays usable for the whole stream.
		markPosition = position;
	}

	@Override
	public boolean markSupported() {
		return true;
	}

	@Override
	public void reset() {
		position = markPosition;
		// The chunk is fetched again because the mark may lie in an earlier chunk than the current
		// one.
		currentChunk = chunkAt(position);
	}

	@Override
	public long skip(long n) throws IOException {
		ensureOpen();
		if (n < 0L) {
			return 0L;
		}
		// A sum that wraps below position, or that passes length, is clamped to length; for
		// example, length 100, position 90 and skip 50 move 10 bytes and return 10.
		int target = position + (int) n;
		if (target < position) {
			target = length;
		} else if (target > length) {
			target = length;
		}
		n = target - position;
		position = target;
		currentChunk = chunkAt(position);
		return n;
	}

	private void ensureOpen() throws IOException {
		if (closed) {
			throw new IOException(SubsamplingFilter.H(""));
		}
	}

	@Override
	public int read() throws IOException {
		ensureOpen();
		if (this.isEnd()) {
			return -1;
		}
		final int byteUnsigned = currentChunk.readUnsignedByte();
		++position;
		if (currentChunk.remaining() < 1) {
			currentChunk = chunkAt(position);
		}
		return byteUnsigned;
	}

	@Override
	public int read(final byte[] array) throws IOException {
		return read(array, 0, array.length);
	}

	@Override
	public int read(final byte[] dst, final int off, final int len) throws IOException {
		this.ensureOpen();
		if (dst != null) {
			if (off >= 0 && len >= 0 && dst.length >= off + len) {
				// A zero length returns 0 even at the end of the stream; otherwise at most the
				// available bytes are copied.
				if (len == 0) {
					return 0;
				}
				if (this.isEnd()) {
					return -1;
				}
				final int count = Math.min(this.available(), len);
				this.readBytes(dst, off, count);
				return count;
			} else {
				throw new IndexOutOfBoundsException(ColorProfileUtil.xorDecode(""));
			}
		} else {
			throw new IllegalArgumentException(SubsamplingFilter.H(""));
		}
	}
	
	public int readUnsignedByte() {
		return readByteUnsigned();
	}

	public void readFully(final byte[] dst) {
		readBytes(dst);
	}

	public void readFully(final byte[] dst, final int off, final int len) {
		readBytes(dst, off, len);
	}
}
