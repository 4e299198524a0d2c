/*
 * Gives access to a shape record's eight-byte payload as two ints: the shape id at offset 0 and
 * the flags at offset 4.
 */
package unnamed;

/**
 * A shape: its id and flags (0xF00A), the eight bytes of its data.
 */
public class ShapeRecord extends UnrecognizedRecord {

	public static final short TYPE_CODE = (short) 0xF00A;

	public ShapeRecord() {
		setSize(TYPE_CODE);
		// Eight zero bytes, so the id and the flags read 0 until set.
		setPayload(new byte[8]);
	}

	public int getShapeId() {
		return ByteCodec.readInt(getPayload(), 0);
	}

	public void setShapeId(int id) {
		ByteCodec.writeInt(getPayload(), 0, id);
	}

	public int getFlags() {
		return ByteCodec.readInt(getPayload(), 4);
	}

	public void setFlags(int flags) {
		ByteCodec.writeInt(getPayload(), 4, flags);
	}

	/**
	 * Writes the shape id, not a length.
	 */
	public void setLength(int id) {
		setShapeId(id);
	}

	public int getBits() {
		return getFlags();
	}

	public void setBits(int flags) {
		setFlags(flags);
	}
}
