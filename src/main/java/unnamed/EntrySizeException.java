package unnamed;

/**
 * A section whose size cannot be worked out, because writing it failed.
 */
public class EntrySizeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EntrySizeException(Throwable wrapped) {
		super(wrapped);
	}

	/**
	 * The same as getCause: the failure that happened while writing.
	 */
	public Throwable getWrapped() {
		return getCause();
	}
}
