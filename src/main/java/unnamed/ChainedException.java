package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException extends RuntimeException {
    private Throwable cause;

    /**
     * Constructs a new {@code ChainedException} with the given root cause.
     *
     * @param cause the root cause for this exception.
     */
    public ChainedException(Throwable cause) {
        this.cause = cause;
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message the detail message for this exception.
     */
    public ChainedException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@code ChainedException} with a specified detail message and the root cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the root cause for this exception.
     */
    public ChainedException(final String detailMessage, final Throwable throwable) {
        super(detailMessage);
        cause = throwable;
    }

    public ChainedException() {

    }

    public Throwable getNestedCause() {
        return cause;
    }

    /**
     * Prints this {@code Throwable} and its backtrace to the standard error.
     */
    @Override
    public void printStackTrace() {
        printStackTrace(System.err);
    }

    /**
     * Prints this {@code ChainedException} and its backtrace to a {@code print stream}.
     *
     * @param printStream the {@code PrintStream} to write the backtrace to.
     */
    @Override
    public void printStackTrace(final PrintStream printStream) {
        Throwable t = getNestedCause();
        super.printStackTrace(printStream);
        if (t != null) {
            printStream.println(KeyLookup.decodeXor(""));
            t.printStackTrace(printStream);
        }
    }

    /**
     * Prints this {@code ChainedException} and its stacktrace to a {@code print writer}.
     *
     * @param printWriter the {@code PrintWriter} to write the stacktrace to.
     */
    @Override
    public void printStackTrace(final PrintWriter printWriter) {
        Throwable t = getNestedCause();
        super.printStackTrace(printWriter);
        if (t != null) {
            printWriter.println(ContinuedFraction.decodeString(""));
            t.printStackTrace(printWriter);
        }
    }
}
