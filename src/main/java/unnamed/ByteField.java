package unnamed;

/**
 * A byte at a fixed offset of a byte array, as {@link ByteBackedInt} holds an int.
 */
public class ByteField {
	private final int offset;
	private byte value;

	public ByteField(int offset) {
		if (offset < 0) {
			throw new ArrayIndexOutOfBoundsException(offset);
		}
		this.offset = offset;
	}

	/** Reads the value from the array. */
	public ByteField(int offset, byte[] data) {
		this(offset);
		value = data[offset];
	}

	public byte getValue() {
		return value;
	}

	/** Sets the value and writes it into the array. */
	public void setValue(byte value, byte[] data) {
		this.value = value;
		data[offset] = value;
	}
}
