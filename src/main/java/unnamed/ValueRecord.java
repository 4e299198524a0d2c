package unnamed;

public final class ValueRecord extends Record {
	public final static short TYPE_CODE = 0x0022;
	private short value;

	/** Creates an empty value record */
	public ValueRecord() {
	}

	/**
	 * Constructs a value record and sets its fields appropriately.
	 * 
	 * @param in
	 *            the reader to read the record from
	 */
	public ValueRecord(Reader2 in) {
		this.value = in.readShort();
	}

	public void setValue(short value) {
		this.value = value;
	}

	public short getValue() {
		return this.value;
	}

	public short getTypeCode() {
		return TYPE_CODE;
	}

	public int getDataSize() {
		return 2;
	}

	public void write(Writer2 output) {
		output.writeShort(getValue());
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(CharsetNames.decodeString(""));
		buffer.append(StringDecoder4.decodeString((Object) "")).append(
				Integer.toHexString(getValue())).append("\n");
		buffer.append(CharsetNames.decodeString(""));
		return buffer.toString();
	}
}
