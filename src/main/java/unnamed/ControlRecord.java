package unnamed;

/**
 * The record that begins a part of the workbook stream (0x809): its version, its kind ({@link #getCode()}:
 * 5 the workbook globals, 16 a sheet) and the data that follows.
 */
public final class ControlRecord extends Record {

	public static final short TYPE_CODE = 0x809;

	private int version;
	private int code;
	/**
	 * Empty by default, so a record made without a reader writes just the four bytes of version
	 * and kind.
	 */
	private byte[] rest = new byte[0];

	public ControlRecord(Reader2 in) {
		version = in.readUShort();
		code = in.readUShort();
		rest = in.readRemainder();
	}

	public ControlRecord() {
	}

	public int getCode() {
		return code;
	}

	@Override
	protected int getDataSize() {
		// Two two-byte fields, version and kind, then the raw remainder: 4 + 12 = 16 bytes for a
		// 12-byte remainder.
		return 4 + rest.length;
	}

	@Override
	public void write(Writer2 out) {
		out.writeShort(version);
		out.writeShort(code);
		out.write(rest);
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}
}
