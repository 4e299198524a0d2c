package unnamed;

/**
 * The token of an area reference that was deleted: shown as the reference error.
 */
public final class EmptyCopy extends Attribute {

	public static final byte TYPE_CODE = 0x2B;

	private final int unused1;
	private final int unused2;

	public EmptyCopy() {
		unused1 = 0;
		unused2 = 0;
	}

	public EmptyCopy(ByteInput in) {
		unused1 = in.readInt();
		unused2 = in.readInt();
	}

	@Override
	public byte getTypeTag() {
		return RETURN_FLAG;
	}

	@Override
	public int getSize() {
		// One type byte plus two 4-byte ints: 1 + 4 + 4 = 9.
		return 9;
	}

	@Override
	public void writeTo(Writer2 out) {
		// The token's flags are added to the base code 0x2B.
		out.writeByte(TYPE_CODE + getFlags());
		out.writeInt(unused1);
		out.writeInt(unused2);
	}

	@Override
	public String describe() {
		return FormatConstants.getText(23);
	}
}
