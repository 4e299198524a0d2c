package unnamed;

/**
 * A little-endian short at a fixed offset of a byte array, as {@link ByteBackedInt} holds an int.
 */
public class ShortField {
	private final int offset;
	private short value;

	public ShortField(int offset) {
		if (offset < 0) {
			throw new ArrayIndexOutOfBoundsException(offset);
		}
		this.offset = offset;
	}

	/** Reads the value from the array. */
	public ShortField(int offset, byte[] data) {
		this(offset);
		value = (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
	}

	/** Writes the value into the array. */
	public ShortField(int offset, short value, byte[] data) {
		this(offset);
		setValue(value, data);
	}

	public short getValue() {
		return value;
	}

	/** Sets the value and writes it into the array. */
	public void setValue(short value, byte[] data) {
		this.value = value;
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >> 8);
	}
}
