package unnamed;

/** Thrown by a step handler to end an integration once it has what it needs. */
public class StopException extends StepException {

	private static final long serialVersionUID = 1L;

	public StopException() {
		// The cast picks the Throwable constructor; a bare null would be ambiguous with the
		// varargs one.
		super((Throwable) null);
	}
}
