package unnamed;

/**
 * Where a reader writes the header of its image: bytes, an ICC profile and a maker note value.
 */
public interface HeaderOutput {

	void writeBytes(byte[] bytes);

	/**
	 * The ICC profile is written apart from the other header bytes.
	 */
	void writeProfile(byte[] profile);

	void writeValue(byte[] value);
}
