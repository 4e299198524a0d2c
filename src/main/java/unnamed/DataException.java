package unnamed;

/** Exception for data failures. */
public class DataException extends ChainedException {

    /** Constructs an instance with the specified detail message and cause.
     * @param message the detail message.
     * @param cause cause of the exception.
     */
    public DataException(String message, Exception cause) {
          super(message, cause);
    }

    /** Constructs an instance with the specified detail message.
     * @param message the detail message.
     */
    public DataException(String message) {
          super(message);
    }
    public static final long serialVersionUID = -1L;

}
