package unnamed;

/**
 * A part of a drawing object's record ({@link RecordContainer}): its type and size (two shorts),
 * then its data. A subclass gives its data size and writes itself (header included) under one of
 * the names below, which lead to each other.
 * <p>
 * The class also hosts two of the code's hidden strings: {@code decode} and {@code decodeString}
 * hand their argument back.
 */
public abstract class CharsetNames {

	/**
	 * A ClassCastException when s is not a String; null is passed through.
	 */
	public static String decode(Object s) {
		return (String) s;
	}

	public static String decodeString(Object s) {
		return (String) s;
	}

	/**
	 * Reads the next part: its type and size, then its data (the object's type, {@code objectType},
	 * does not change how a known part reads).
	 */
	public static CharsetNames read(ByteDataReader in, int objectType) {
		// Both header fields are read unsigned, so size runs from 0 to 65535.
		int type = in.readUnsignedShort();
		int size = in.readUnsignedShort();
		switch (type) {
		case 0x15:
			return new SegmentRecord(in, size);
		case MetadataEntry.TYPE_CODE:
			return new MetadataEntry(in, size);
		case RawDataBlock.TYPE_CODE:
			return new RawDataBlock(in, size);
		// Any type other than the three known ones is kept as raw bytes together with its type.
		default:
			return new RawSubRecord(type, in, size);
		}
	}

	/** Whether this part ends the record's list of parts. */
	public boolean isLast() {
		return false;
	}

	/** The size of the data, without the four header bytes. */
	public int getSize() {
		return getRecordType();
	}

	public int getRecordType() {
		return getLength();
	}

	public int getLength() {
		return getSize();
	}

	/** Writes the part, header included. */
	public void write(Writer2 out) {
		writeTo(out);
	}

	public void writeTo(Writer2 out) {
		write(out);
	}

	@Override
	public abstract Object clone();
}
