package unnamed;

/**
 * A record of a type that no class is registered for: keeps its type code and data as read.
 */
public final class UnknownElement extends Record {

	private final int typeCode;
	private final byte[] data;

	public UnknownElement(Reader2 in) {
		typeCode = in.getTypeId();
		data = in.readRemainder();
	}

	@Override
	public short getTypeCode() {
		return (short) typeCode;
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
		return this;
	}
}
