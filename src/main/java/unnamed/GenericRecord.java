package unnamed;

/**
 * The token of a cell reference relative to the cell of a shared formula.
 */
public final class GenericRecord extends BaseSegment {

	/**
	 * The code byte that identifies this token in a formula.
	 */
	public static final byte CODE = 0x2C;

	public GenericRecord(ByteInput in) {
		super(in);
	}

	@Override
	public byte getCodeByte() {
		return CODE;
	}
}
