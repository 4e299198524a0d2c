package unnamed;

public final class BooleanValue extends AmfValue {
	/**
	 * The shared instance of the <code>BooleanValue</code> representing the value <i>false</i>.
	 */
	private static final BooleanValue FALSE = new BooleanValue(false);
	/**
	 * The shared instance of the <code>BooleanValue</code> representing the value <i>true</i>.
	 */
	private static final BooleanValue TRUE = new BooleanValue(true);

	/**
	 * The base of the tag byte written before the value.
	 */
	public static final byte TYPE_TAG = 29;

	/**
	 * The type id returned by {@link #getSize()}.
	 */
	public static final int ID = 2;

	/**
	 * The <code>boolean</code> value represented by this <code>BooleanValue</code> instance.
	 */
	private final boolean value;

	/**
	 * The constructor is private so that callers use the <code>valueOf</code> factory method instead.
	 * 
	 * @param value
	 *            The <code>boolean</code> representation of this <code>BooleanValue</code> object's value.
	 */
	private BooleanValue(final boolean value) {
		super();
		this.value = value;
	}

	@Override
	public int getSize() {
		return ID;
	}

	@Override
	public String describe() {
		return value ? TrueLabel.decode("") : FalseLabel.decode("");
	}

	/**
	 * Writes the tag byte followed by one byte holding the value.
	 */
	@Override
    public void writeTo(final Writer2 writer) {
		writer.writeByte(TYPE_TAG + this.getFlags());

		writer.writeByte(this.value ? 0x01 : 0x00);
	}

	/**
	 * Returns the shared instance for the given value.
	 * 
	 * @param value
	 *            The <code>boolean</code> value wanted.
	 * @return The <code>BooleanValue</code> instance representing the value <i>true</i> or <i>false</i> depending on
	 *         the value of the <code>value</code> parameter.
	 */
	public static BooleanValue valueOf(final boolean value) {
		return value ? TRUE : FALSE;
	}

	/**
	 * @return The <code>boolean</code> representation of this <code>BooleanValue</code> object's value.
	 */
	public boolean getValue() {
		return value;
	}

	public static BooleanValue fromReader(final ByteInput reader) {
		// a 1 read from the reader represents true, anything else false
		return valueOf(reader.readByte() == 0x01);
	}
}
