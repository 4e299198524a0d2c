package unnamed;

/**
 * Indicates a processing error.
 */
public class ProcessingException extends ApplicationException {
    /**
     * Creates a ProcessingException from a cause.
     */
    public ProcessingException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates a ProcessingException with a message.
     */
    public ProcessingException(String msg) {
        super(msg);
    }

    /**
     * Creates a ProcessingException.
     */
    public ProcessingException() {
        super();
    }
    
    /**
     * Creates a ProcessingException with a message and a cause.
     */
    public ProcessingException(String msg, Throwable cause) {
        super(msg, cause);
    }
    
}
