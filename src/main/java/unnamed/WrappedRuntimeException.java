/*
 * Unchecked exception with a message and, optionally, a cause of this same type.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException{

    public WrappedRuntimeException(final String msg){
        super(msg);
    }

    public WrappedRuntimeException(final String msg, final WrappedRuntimeException e) {
        super(msg, e);
    }

}
