package unnamed;

/**
 * A drawing record (type 0xEC) kept as its bytes; {@link CompressedDataRecord} reads the drawing records in it.
 */
public class RawRecord extends BytesRecord {
	public static final short TYPE_CODE = 0x00ec;

	public RawRecord(Reader2 in) {
		// Takes all of the current record's remaining data.
		super(in.readRemainder());
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	/** The whole record: its header and its data. */
	public byte[] getBytes() {
		return toByteArray();
	}
}
