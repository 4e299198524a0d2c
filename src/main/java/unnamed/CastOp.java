package unnamed;

/**
 * The token of an argument left out of a function call.
 */
public final class CastOp extends AmfValue {

	public static final byte TYPE_CODE = 0x16;
	public static final CastOp INSTANCE = new CastOp();

	private CastOp() {
	}

	@Override
	public int getSize() {
		return 1;
	}

	@Override
	public void writeTo(Writer2 out) {
		// The type code plus the flags fill the single byte that getSize counts.
		out.writeByte(TYPE_CODE + getFlags());
	}

	/** An argument left out is written as nothing. */
	@Override
	public String describe() {
		return " ";
	}
}
