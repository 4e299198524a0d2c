/*
 * Carries a MessageException2 inside an unchecked RuntimeException with no message or cause of its
 * own; getWrapped returns it.
 */
package unnamed;

public class ErrorWrapper extends RuntimeException {

    private static final long serialVersionUID = -1337749250090455474L;
    final private MessageException2 wrapped;

    public ErrorWrapper(MessageException2 e) {
        this.wrapped = e;
    }

    public MessageException2 getWrapped() {
        return this.wrapped;
    }
}
