package unnamed;

/** Thrown when a sample value cannot be set. */
public class ValueException extends Exception {
	/**
	 * Only the no-argument constructor exists: no message or cause is carried.
	 */
	private static final long serialVersionUID = 1L;
}
