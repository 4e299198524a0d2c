package unnamed;

/**
 * A record of a type that no class is registered for: keeps its type code and data as read.
 */
public final class UnknownElement extends BytesRecord {

	private final int typeCode;

	public UnknownElement(Reader2 in) {
		super(in.readRemainder());
		typeCode = in.getTypeId();
	}

	@Override
	public short getTypeCode() {
		// The type code is kept as an int and narrowed to short on return.
		return (short) typeCode;
	}

	@Override
	public Object clone() {
		// clone returns this same instance, not a copy.
		return this;
	}
}
