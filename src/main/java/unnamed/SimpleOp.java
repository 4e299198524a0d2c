package unnamed;

/**
 * A token whose code the reader does not know: kept as its one byte.
 */
public final class SimpleOp extends Effect {

	private final byte code;

	public SimpleOp(byte code) {
		this.code = code;
	}

	@Override
	public boolean isLocked() {
		// Always true for an unknown code.
		return true;
	}

	@Override
	public byte getTypeTag() {
		return VALUE_FLAG;
	}

	@Override
	public int getSize() {
		// One byte: the code alone, as writeTo writes it.
		return 1;
	}

	@Override
	public void writeTo(Writer2 out) {
		out.writeByte(code);
	}

	@Override
	public String describe() {
		// No name is known for the code, so it shows as a question mark.
		return "?";
	}
}
