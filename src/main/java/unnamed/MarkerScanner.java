package unnamed;

/**
 * Finds the end of a UTF-16 text: the first two zero bytes on a character boundary. {@code byteOrder} is 0 for
 * big-endian and 1 for little-endian text.
 */
public class MarkerScanner extends ByteDecoder {
	public int byteOrder;

	public MarkerScanner(int byteOrder) {
		super(null);
		this.byteOrder = byteOrder;
	}

	/** The offset just past the text's two zero bytes; without them, the end of the data when forced. */
	@Override
	public int findEnd(byte[] buf, int offset, boolean force) throws DecodeException {
		// Steps two bytes at a time from offset, so a pair split across characters does not count.
		// For example, A 0 0 B 0 0 from offset 0 ends at 6.
		for (int i = offset; i < buf.length - 1; i += 2) {
			if (buf[i] == 0 && buf[i + 1] == 0) {
				return i + 2;
			}
		}
		if (force) {
			// With force, a text that has no terminator runs to the end of the buffer.
			return buf.length;
		}
		throw new DecodeException(String.valueOf(offset));
	}
}
