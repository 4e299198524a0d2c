/*
 * Record with type code 0x0086 and no body. Both constructors ignore their input, writeFields
 * writes nothing and computeLength reports zero. toString joins two decoded constants.
 */
package unnamed;

public final class EmptyRecord extends RecordBase {
	public final static short TYPE_CODE = 0x0086;
	public EmptyRecord() { }
	@Override
	public void writeFields(final Writer2 out) { }
	@Override
	public short getTypeCode() { return TYPE_CODE; }

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(Layout16.decode(""));
		sb.append(RecordText.decode(""));
		return sb.toString();
	}

	public EmptyRecord(Reader2 in) { }

	@Override
	public int computeLength() {
		return 0;
	}
}
