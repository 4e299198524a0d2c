package unnamed;

/**
 * A record with fixed type code, defaults and an empty label.
 *
 */
public final class StaticRecord extends Tag {

	/**
	 * Empty name.
	 */
	public static final String EMPTY_NAME = "";
	/**
	 * the constant type code.
	 */
	public static final short TYPE_CODE = 0x15;
	/**
	 * the constant version code.
	 */
	public static final short VERSION_CODE = 38;
	/**
	 * Default values for this record.
	 */
	public static final short[] DEFAULT_VALUES = { 0, 0x80, 0x80 };

	/**
	 * Gets the default values.
	 *
	 * @return the default values.
	 */
	@Override
	public short[] getRgb() {
		return DEFAULT_VALUES;
	}

	/**
	 * Gets the type code.
	 *
	 * @return the type code.
	 */
	@Override
	public short getCode() {
		return TYPE_CODE;
	}

	/**
	 * Gets the label.
	 *
	 * @return label.
	 */
	@Override
	public String getLabel() {
		return EMPTY_NAME;
	}
}
