package unnamed;

/**
 * Bytes with no terminator: they run to the end of the data.
 */
public class BinaryDecoder extends ByteDecoder {
	public BinaryDecoder(DecoderAccess access) {
		super(access);
	}

	@Override
	public int findEnd(byte[] data, int offset, boolean force) {
		// The end is always the data's length, whatever the offset or force.
		return data.length;
	}
}
