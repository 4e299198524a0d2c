package unnamed;

/** Thrown when the state of an integration with its derivatives by the parameters cannot be read. */
public class StateAccessException extends MathException {

	/**
	 * Fixed for serialization; change it only together with the serialized form.
	 */
	private static final long serialVersionUID = 1L;
}
