package unnamed;

/**
 * A record that carries on the data of the record before it (type 60): its
 * bytes are kept as they are.
 */
public final class Operand2 extends Record {

	public static final short TYPE_CODE = 60;

	private final byte[] data;

	public Operand2(byte[] data) {
		this.data = data;
	}

	public Operand2(Reader2 in) {
		data = in.readRemainder();
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	protected int getDataSize() {
		return data.length;
	}

	@Override
	public void write(Writer2 out) {
		out.write(data);
	}

	@Override
	public Object clone() {
		return new Operand2(data.clone());
	}
}
