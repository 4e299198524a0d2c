package unnamed;

/**
 * A one-byte (Latin-1) text ended by a zero byte.
 */
public class NoneDecoder extends ByteDecoder {
	public NoneDecoder(DecoderAccess access) {
		super(access);
	}

	/** The offset just past the zero byte; without it, the end of the data when forced. */
	@Override
	public int findEnd(byte[] data, int offset, boolean force) throws DecodeException {
		for (int i = offset; i < data.length; i++) {
			if (data[i] == 0) {
				// The end includes the zero byte, so the next field starts after it.
				return i + 1;
			}
		}
		if (force) {
			return data.length;
		}
		// Without force, a missing zero byte is an error naming the start offset.
		throw new DecodeException(String.valueOf(offset));
	}
}
