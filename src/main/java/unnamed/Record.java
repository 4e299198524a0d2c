package unnamed;

/**
 * A record whose bytes are its type code and data length (two little-endian shorts)
 * followed by the data that the subclass writes.
 */
public abstract class Record extends Header {

	/** Size of the data, without the four header bytes. */
	protected abstract int getDataSize();

	/** Writes the data, without the header. */
	public abstract void write(Writer2 out);

	@Override
	public final int getLength() {
		// Four header bytes: the type code and the length, two shorts.
		return 4 + getDataSize();
	}

	@Override
	public final int write(int offset, byte[] dst) {
		int dataSize = getDataSize();
		int size = 4 + dataSize;
		ByteArrayWriter out = new ByteArrayWriter(dst, offset, size);
		out.writeShort(getTypeCode());
		out.writeShort(dataSize);
		write(out);
		// Fails when the subclass wrote more or less than getDataSize claimed, so a wrong length
		// is never returned.
		if (out.getPosition() - offset != size) {
			throw new IllegalStateException(getClass().getName());
		}
		return size;
	}
}
