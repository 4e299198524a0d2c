/*
 * Checks a two-byte order mark at the start of the buffer, records which order it names, then lets
 * MarkerScanner search the remaining bytes.
 */
package unnamed;

public class ByteOrderMarkReader extends MarkerScanner {
	@Override
	public int findEnd(byte[] buf, int offset, boolean force) throws
		DecodeException {
		// At least two bytes must remain from offset.
		if (offset >= buf.length - 1)
			throw new DecodeException(Messages.decode(""));
		int i = 0xFF & buf[offset++];
		int j = 0xFF & buf[offset++];
		// FF FE sets byteOrder 1, FE FF sets 0, and any other pair throws.
		if (i == 0xFF && j == 0xFE) byteOrder = 1;
		else if ((i == 0xFE && j == 0xFF)) byteOrder = 0;
		else throw new DecodeException(Errors.decode(""));
		return super.findEnd(buf, offset, force);
	}

	public ByteOrderMarkReader() {
		super(0);
	}
}
