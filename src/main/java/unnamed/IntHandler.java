package unnamed;

/**
 * Takes an int value.
 */
public interface IntHandler {
	void accept(int value) throws RejectedValueException;
}
