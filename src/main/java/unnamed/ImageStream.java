package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * An image input stream for raw files: positions are relative to a base offset, and samples
 * can be read bit by bit.
 */
public interface ImageStream extends ImageInputStream {

	/// Prepares the stream for reading from its current place.
	void init() throws IOException;

	/**
	 * Positions read and sought are relative to this offset.
	 */
	long getBaseOffset();

	/// Sets the offset that positions are counted from.
	void setBaseOffset(long baseOffset);

	/**
	 * In ImageInputStreamBase these name the same offset as getBaseOffset and setBaseOffset.
	 */
	long getOffset();

	void setOffset(long baseOffset);

	long getPosition() throws IOException;

	void moveTo(long pos) throws IOException;

	/// Skips the given number of bits.
	void configureBits(int count) throws IOException;

	/// Selects the bit reading for samples of the given size and row padding: starts on a byte.
	void configureBits(int bitsPerSample, int padding);
}
