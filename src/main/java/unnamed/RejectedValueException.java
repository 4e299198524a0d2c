package unnamed;

/**
 * Thrown by an {@link IntHandler} that does not take a value.
 */
public class RejectedValueException extends Exception {
	public final Object value;

	public RejectedValueException(Object value) {
		// String.valueOf makes the message "null" when the value is null.
		super(String.valueOf(value));
		this.value = value;
	}
}
