package unnamed;

/**
 * The twelve-byte header of a future record: its record type, flags and eight reserved bytes.
 */
final class Header4 {

	private short recordType;
	private short flags;
	private final byte[] reserved;

	Header4() {
		// The reserved bytes start zeroed and are written back as they were read.
		reserved = new byte[8];
	}

	Header4(ByteInput in) {
		recordType = in.readShort();
		flags = in.readShort();
		reserved = new byte[8];
		in.readFully(reserved);
	}

	void setMajorVersion(short recordType) {
		this.recordType = recordType;
	}

	/**
	 * Writes 2 + 2 + 8 = 12 bytes in the same order they are read.
	 */
	void write(Writer2 out) {
		out.writeShort(recordType);
		out.writeShort(flags);
		out.write(reserved);
	}
}
