package unnamed;

/**
 * Writes little-endian values of a record.
 */
public interface Writer2 {

	/**
	 * The interface writes everything little-endian.
	 */
	void writeByte(int v);

	/**
	 * Two bytes, low byte first.
	 */
	void writeShort(int v);

	/**
	 * Four bytes, low byte first.
	 */
	void writeInt(int v);

	void writeLong(long v);

	void writeDouble(double v);

	void write(byte[] b);

	/** Writes a short value (the records' two-byte field). */
	default void write(int v) { writeShort(v); }

	/**
	 * Writes length bytes of b, starting at offset.
	 */
	void write(byte[] b, int offset, int length);

	/* callers use other names for the same writes */

	default void writeUnsignedByte(int v) { writeByte(v); }

	/**
	 * Header, code, id and length are one byte each; index, flags and count are two; value and
	 * word are four.
	 */
	default void writeHeader(int v) { writeByte(v); }

	default void writeCode(int v) { writeByte(v); }

	default void writeId(int v) { writeByte(v); }

	default void writeLength(int v) { writeByte(v); }

	default void writeUnsignedShort(int v) { writeShort(v); }

	default void writeIndex(int v) { writeShort(v); }

	default void writeFlags(int v) { writeShort(v); }

	default void writeCount(int v) { writeShort(v); }

	default void writeIntValue(int v) { writeInt(v); }

	default void writeValue(int v) { writeInt(v); }

	default void writeWord(int v) { writeInt(v); }
}
