package unnamed;

/**
 * Thrown when a name is not one of a registry's names.
 */
public class UnknownNameException extends Exception {
	public UnknownNameException(String name) {
		// The message is the unknown name itself.
		super(name);
	}
}
