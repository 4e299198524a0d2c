package unnamed;

/**
 * Represents floating point value.
 *
 */
public final class RealValue extends AmfValue {

	/**
	 * Type tag.
	 */

	public static final byte TYPE_TAG = 31;
	public static final int FIXED_SIZE = 9;

	/**
	 * Real data value.
	 */
	private final double value;

	/**
	 * Gets the value.
	 *
	 * @return the value.
	 */
	public double getValue() {
		return value;
	}

	/**
	 * Creates value.
	 *
	 * @param value
	 *            as real value.
	 */
	public RealValue(final double value) {
		this.value = value;
	}

	/**
	 * Creates value load from stream.
	 *
	 * @param stream
	 *            to load value from.
	 */
	public RealValue(final ByteInput stream) {
		this(stream.readDouble());
	}

	/**
	 * Creates value parsed from a string.
	 *
	 * @param value
	 *            string.
	 */
	public RealValue(final String value) {
		this(Double.parseDouble(value));
	}

	@Override
	public String describe() {
		return NumberFormatter2.format(value);
	}

	@Override
	public int getSize() {
		return FIXED_SIZE;
	}

	@Override
	public void writeTo(final Writer2 tracker) {
		tracker.writeLength(TYPE_TAG + getFlags());
		tracker.writeDouble(getValue());
	}
}
