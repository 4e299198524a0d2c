/*
 * NoSuchElementException whose text is built from a localizable pattern and stored arguments each
 * time it is requested, not at construction.
 */
package unnamed;

import java.util.Locale;
import java.util.NoSuchElementException;

public final class FormattedNoSuchElementException extends NoSuchElementException {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    public final LocalizedString pattern;
    private static final long serialVersion = 1632410088350355086L;
    public final Object[] arguments;

    //~ Constructors ---------------------------------------------------------------------------------------------------

    public FormattedNoSuchElementException(LocalizedString pattern, Object[] arguments)
    {
        super();
        this.pattern = pattern;
        // The array is stored as given, so later changes to it show up in the message.
        this.arguments = arguments;
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public String getLocalizedMessage()
    {
        // Uses the JVM default locale, so the text can differ between machines.
        return ExceptionFactory.format(Locale.getDefault(), pattern, arguments);
    }

    @Override
    public String getMessage()
    {
        // Fixed to Locale.US, so getMessage gives the same text whatever the default locale.
        return ExceptionFactory.format(Locale.US, pattern, arguments);
    }
}
