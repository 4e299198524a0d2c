package unnamed;

/**
 * A property of a shape's options record: its id (with the complex and picture-id flags) and a number.
 */
public class NumericProperty implements AttributeEntry {
	private final short id;
	private final int value;

	public NumericProperty(short id, int value) {
		this.id = id;
		this.value = value;
	}

	public NumericProperty(short id, boolean complex, boolean pictureId, int value) {
		// The complex flag is bit 0x8000 and the picture-id flag 0x4000; OR only adds them, so a
		// flag already set in id stays set.
		this((short) (id | (complex ? 0x8000 : 0) | (pictureId ? 0x4000 : 0)), value);
	}

	public short getId() {
		return id;
	}

	public int getValue() {
		return value;
	}

	/** Writes the six bytes of the property (id, then the number) at the offset. */
	public void writeTo(byte[] data, int offset) {
		// The id fills two bytes at offset and the number the four after it.
		ByteCodec.writeShort(data, offset, id);
		ByteCodec.writeInt(data, offset + 2, value);
	}

	/** The property's number, without the complex and picture-id flags. */
	public int getTag() {
		// Drops the two flag bits; id 0xC104 gives 0x0104.
		return id & 0x3FFF;
	}

	public boolean hasValue() {
		// True whenever the complex flag is set, whatever the number.
		return (id & 0x8000) != 0;
	}
}
