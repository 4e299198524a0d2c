package unnamed;

/**
 * The eight header bytes of a record: options (short), record id (short) and the number
 * of bytes that follow (int), little-endian.
 */
final class RecordHeader {

	private final short options;
	private final short recordId;
	private final int remaining;

	private RecordHeader(short options, short recordId, int remaining) {
		this.options = options;
		this.recordId = recordId;
		this.remaining = remaining;
	}

	RecordHeader(Reader2 in) {
		// Options, id, then length: Java evaluates the arguments left to right, matching the byte
		// order.
		this(in.readShort(), in.readShort(), in.readInt());
	}

	static RecordHeader parse(byte[] data, int offset) {
		// The int is built from two shorts, low first; the low one is masked so its sign doesn't
		// spread.
		return new RecordHeader(getShort(data, offset), getShort(data, offset + 2),
				(getShort(data, offset + 4) & 0xFFFF) | (getShort(data, offset + 6) << 16));
	}

	static RecordHeader read(byte[] data, int offset) {
		return parse(data, offset);
	}

	private static short getShort(byte[] data, int offset) {
		return (short) ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
	}

	short getOptions() {
		return options;
	}

	short getBits() {
		return options;
	}

	short getRecordId() {
		return recordId;
	}

	short getSize() {
		return recordId;
	}

	void write(Writer2 out) {
		out.writeShort(options);
		out.writeShort(recordId);
		out.writeInt(remaining);
	}

	/** The three fields in hex. */
	String describe() {
		return Formatter.toHex(options) + ' ' + Formatter.toHex(recordId) + ' ' + Formatter.toHex(remaining);
	}

	/** Bytes of the record after the header. */
	int getLength() {
		return remaining;
	}
}
