/*
 * An IllegalStateException whose text ExceptionFactory.buildMessage builds from a pattern and its
 * arguments on each call.
 */
package unnamed;

import java.util.Locale;

public final class MessageFormatException 
    extends IllegalStateException {

    private static final long serialVersionUID = 6880901520234515725L;
    public final LocalizedString pattern;
    public final Object[] arguments;


    @Override
    public String getLocalizedMessage() {
        return ExceptionFactory.buildMessage(
                Locale.getDefault(), pattern, arguments);
    }


    @Override
    public String getMessage() {
        // getMessage always uses Locale.US, while getLocalizedMessage uses the default locale at
        // the time of the call.
        return ExceptionFactory.buildMessage(
                Locale.US, pattern, arguments);
    }


    public MessageFormatException( 
            LocalizedString pattern,
            Object[] args ) {
        super();
        this.pattern = pattern;
        this.arguments = args;
    }

}
