/*
 * Reads and writes an integer token whose value is unsigned 16 bits: a type byte combined with
 * flags, then two value bytes.
 */
package unnamed;

/**
 * The token of an integer constant (0 to 65535).
 */
public final class ArrayOp extends AmfValue {

	public static final byte TYPE_CODE = 0x1E;

	private final int value;

	public ArrayOp(ByteInput in) {
		value = in.readUnsignedShort();
	}

	public int getValue() {
		return value;
	}

	@Override
	public int getSize() {
		// One type byte plus two value bytes, as writeTo emits.
		return 3;
	}

	@Override
	public void writeTo(Writer2 out) {
		out.writeByte(TYPE_CODE + getFlags());
		out.writeShort(value);
	}

	@Override
	public String describe() {
		return String.valueOf(value);
	}
}
