package unnamed;

/**
 * A status code together with its data.
 */
public interface StatusRecord {
	int getCode();

	/**
	 * Whether this returns a copy of the data is up to the implementation.
	 */
	byte[] getData();
}
