package unnamed;

/**
 * Gives the texts and the data of a status.
 */
public interface MessageProvider {
	String describe();

	/**
	 * Implementations give a description, a default text and raw bytes.
	 */
	int getCodeOffset();

	String getDefaultMessage();

	byte[] getRawData();
}
