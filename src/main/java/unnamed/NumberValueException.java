/*
 * Exception that keeps one Number argument for callers to read, and also records it with any extra
 * arguments as a message in its context.
 */
package unnamed;

/**
 * Exception carrying a number argument.
 */
public class NumberValueException extends ContextException {
    private final Number argument;
    private static final long serialVersionUID = 4330003017885151975L;

    public NumberValueException(Number argument) {
        // Defaults the message pattern to ErrorConstants.NUMBER_VALUE.
        this(ErrorConstants.NUMBER_VALUE, argument);
    }

    public Number getArgument() {
        return argument;
    }

    public NumberValueException(MessagePattern pattern, Number argument, Object... arguments) {
        getContext().addMessage(pattern, argument, arguments);
        this.argument = argument;
    }
}
