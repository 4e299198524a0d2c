package unnamed;

/**
 * A record that carries on the data of the record before it (type 60): its
 * bytes are kept as they are.
 */
public final class Operand2 extends BytesRecord {

	public static final short TYPE_CODE = 60;

	public Operand2(byte[] data) {
		super(data);
	}

	public Operand2(Reader2 in) {
		// Takes every byte left in the record as its data.
		super(in.readRemainder());
	}

	@Override
	public short getTypeCode() {
		return TYPE_CODE;
	}

	@Override
	public Object clone() {
		// Copies the bytes so the clone and this record don't share one array.
		return new Operand2(getData().clone());
	}
}
