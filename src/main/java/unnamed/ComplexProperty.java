package unnamed;

/**
 * A property of a shape's options record whose value is bytes (such as a text in UTF-16).
 */
public class ComplexProperty implements AttributeEntry {

	private final short id;
	private final byte[] value;

	public ComplexProperty(short id, byte[] value) {
		this.id = id;
		this.value = value;
	}

	public int getTag() {
		// Keeps the low 14 bits as the property id and drops the two flag bits, e.g. 0xC105 gives
		// 0x0105.
		return id & 0x3FFF;
	}

	public boolean hasValue() {
		return true;
	}

	public byte[] getValue() {
		return value;
	}
}
