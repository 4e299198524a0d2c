/*
 * Wraps an ImageIO input stream so that callers see positions counted from a movable base offset:
 * seek adds the base before moving the wrapped stream, while getStreamPosition and length subtract
 * it. Byte reads go straight to the wrapped stream and clear the bit offset. Bit skipping seeks
 * whole bytes and keeps the remainder as the bit offset. The byte order is copied from the wrapped
 * stream at construction and again by init.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * An {@link ImageStream} over another image input stream.
 */
public class ImageInputStreamBase extends ImageInputStreamImpl implements ImageStream {

	/// The stream that holds the data.
	private final ImageInputStream delegate;

	/// The offset that positions are counted from.
	private long baseOffset;

	public ImageInputStreamBase(ImageInputStream delegate) {
		this.delegate = delegate;
		this.byteOrder = delegate.getByteOrder();
	}

	public void init() throws IOException {
		byteOrder = delegate.getByteOrder();
		bitOffset = 0;
	}

	public long getBaseOffset() {
		return baseOffset;
	}

	public void setBaseOffset(long baseOffset) {
		this.baseOffset = baseOffset;
	}

	public long getOffset() {
		return getBaseOffset();
	}

	public void setOffset(long baseOffset) {
		setBaseOffset(baseOffset);
	}

	public long getPosition() throws IOException {
		return getStreamPosition();
	}

	public void moveTo(long pos) throws IOException {
		seek(pos);
	}

	public void configureBits(int count) throws IOException {
		if (count == 0)
			return;
		// Example: bit offset 5 plus count 12 gives 17 bits, so it seeks 2 bytes on and sets bit
		// offset 1; this must follow the seek, which resets the bit offset to 0.
		final long bits = getBitOffset() + (long) count;
		seek(getStreamPosition() + (bits >> 3));
		setBitOffset((int) (bits & 7));
	}

	public void configureBits(int bitsPerSample, int padding) {
		try {
			// The arguments are not used; a partly read byte is skipped so that reading starts on
			// the next byte.
			if (getBitOffset() != 0)
				seek(getStreamPosition() + 1);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public int read() throws IOException {
		bitOffset = 0;
		return delegate.read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		bitOffset = 0;
		return delegate.read(b, off, len);
	}

	@Override
	public long getStreamPosition() throws IOException {
		// Example: wrapped stream at 1100 with base 1000 gives 100.
		return delegate.getStreamPosition() - baseOffset;
	}

	@Override
	public void seek(long pos) throws IOException {
		delegate.seek(pos + baseOffset);
		bitOffset = 0;
	}

	@Override
	public long length() {
		try {
			final long length = delegate.length();
			// An unknown (negative) length stays -1 and is not shifted by the base.
			return length < 0 ? -1 : length - baseOffset;
		}
		catch (IOException e) {
			return -1;
		}
	}
}
