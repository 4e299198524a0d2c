/*
 * Exception type under StoreException that adds no fields or behaviour; each of its four
 * constructors passes its message and cause arguments unchanged to the matching superclass
 * constructor.
 */
package unnamed;

/**
 * Exception derived from {@link StoreException}.
 */
public class ProcessingException3 extends StoreException {
    /** {@inheritDoc} */
    public ProcessingException3() {
        super();
    }

    /** {@inheritDoc} */
    public ProcessingException3(final String message) {
        super(message);
    }

    /** {@inheritDoc} */
    public ProcessingException3(final Throwable cause) {
        super(cause);
    }

    /** {@inheritDoc} */
    public ProcessingException3(final String message, final Throwable cause) {
        super(message, cause);
    }
}
