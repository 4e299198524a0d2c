package unnamed;

public class CheckedFunctionException
extends
	Exception
{

	private static final long serialVersionUID = 1L;

    /**
     * Constructs a new {@code CheckedFunctionException} with the specified detail 
     * message.
     */
	public CheckedFunctionException(final String msg) {
		super(msg);
	}

	/**
     * Constructs a new {@code CheckedFunctionException} with the 
     * specified cause and a detail 
     * message of {@code (cause==null ? null : cause.toString())} (which
     * typically contains the class and detail message of {@code cause}).
     */
	public CheckedFunctionException(final Throwable cause) {
		super(cause);
	}

	/**
     * Constructs a new {@code CheckedFunctionException} with {@code null}
     * as its detail message.  The cause is not initialized, and may subsequently
     * be initialized by a call to {@link
     * 
     * Throwable#initCause}.
     */
	public CheckedFunctionException() {
		super(); 
	}

	/**
     * Constructs a new {@code CheckedFunctionException} with the specified detail 
     * message and cause.  <p>Note that the detail message associated with
     * {@code cause} is <i>not</i> automatically incorporated in
     * this exception's detail message.
     */
	public CheckedFunctionException(final String msg,
						     final Throwable cause
	) {
		super(msg, cause);
	}
}
