package unnamed;

/**
 * An array of shorts together with its array type.
 */
public class ShortArrayValue {
	public final int arrayType;
	/**
	 * The array is held as given, so changes to it show through.
	 */
	public final short[] data;

	public ShortArrayValue(int arrayType, short[] data) {
		this.arrayType = arrayType;
		this.data = data;
	}
}
