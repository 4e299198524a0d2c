package unnamed;

/**
 * A drawing record (type 0xEC) kept as its bytes; {@link CompressedDataRecord} reads the drawing records in it.
 */
public class RawRecord extends Record {
	public static final short TYPE_CODE = 0x00ec;

	private final byte[] data;

	public RawRecord(Reader2 in) {
		data = in.readRemainder();
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	protected int getDataSize() {
		return data.length;
	}

	@Override
	public void write(Writer2 out) {
		out.write(data);
	}

	/** The whole record: its header and its data. */
	public byte[] getBytes() {
		return toByteArray();
	}
}
