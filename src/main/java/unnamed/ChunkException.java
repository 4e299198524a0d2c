package unnamed;

/**
 * Thrown when a chunk of a stream cannot be read or written.
 */
public class ChunkException extends Exception {
	/**
	 * Leaves the message null.
	 */
	public ChunkException() {
	}

	public ChunkException(String message) {
		super(message);
	}
}
