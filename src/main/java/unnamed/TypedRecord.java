/*
 * Record subtype with type code 4196 that holds an offset and a length. It is serialized as
 * exactly those two ints in that order, which is why getDataSize reports 8 bytes. toString builds
 * a text dump that shows each value both through Formatter and as a plain decimal.
 */
package unnamed;

/**
 * Denotes a memory block with a given length and offset
 */
public final class TypedRecord extends Record {
	public static final short TYPE_ID = 4196;

	@Override
	public short getTypeCode() {
	return TYPE_ID;
	}
	
	/**
	 * Builds a fresh instance instead of calling super.clone, so only offset and length are
	 * copied.
	 */
	@Override
	public Object clone() {
		TypedRecord f = new TypedRecord();
		f.offset = offset;
		f.length = length;
		return f;
	}
	private int offset;
	private int length;
	public int getOffset() {
		return this.offset;
	}
	public TypedRecord() {
	}
	@Override
	public int getDataSize() {
		return 4+4;
	}

	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * getSize and setLength refer to the same length field.
	 */
	public int getSize() {
		return this.length;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(StringCipherB.decode(""));
		buf.append(StringCipherC.decode("")).append( StringCipherB.decode("")).append(Formatter.format(getOffset())).append( StringCipherC.decode("")).append(getOffset()).append( StringCipherB.decode(""));
		buf.append(System.getProperty(StringCipherC.decode("")));
		buf.append(StringCipherB.decode("")).append(StringCipherC.decode("")).append(Formatter.format(getSize())).append(StringCipherB.decode("")).append(getSize()).append(StringCipherC.decode(""));
		buf.append(System.getProperty(StringCipherB.decode("")));
		buf.append(StringCipherC.decode(""));
		return buf.toString();
	}

	/**
	 * Reads the record details.
	 */
	public TypedRecord(Reader2 reader) {
		this.offset = reader.readInt();
		this.length = reader.readInt();
		
	}


	@Override
	public void write(Writer2 writer) {
		writer.writeInt(offset);
		writer.writeInt(length);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

}
