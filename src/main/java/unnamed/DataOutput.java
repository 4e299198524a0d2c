package unnamed;

/**
 * The output of a record that may go on in a continue record: {@link #pad} makes room for that many bytes
 * before they are written; values are two bytes, little-endian.
 */
public interface DataOutput {
	/**
	 * Call before writing those bytes, so they can move to a continue record first.
	 */
	void pad(int byteCount);

	void writeValue(int value);

	void write(byte[] bytes);
}
