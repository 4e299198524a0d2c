/*
 * Exception type whose four constructors pass their message and cause unchanged to the matching
 * BaseException constructors.
 */
package unnamed;

public class DecodeException extends BaseException {

    public DecodeException() {
        super();
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }

    public DecodeException(String message) {
        super(message);
    }

}
