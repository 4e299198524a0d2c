package unnamed;

/**
 * A value together with the number of bytes it is stored in.
 */
public class SizedValue {
	/**
	 * The number of bytes the value is stored in, not the size of the value.
	 */
	protected final short length;
	protected final int value;

	public SizedValue(short length, int value) {
		this.length = length;
		this.value = value;
	}

	public short getLength() {
		return length;
	}
}
