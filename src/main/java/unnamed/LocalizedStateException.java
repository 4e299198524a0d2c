package unnamed;

import java.util.Locale;

/**
 * Illegal state exception with a localizable message.
 */
public class LocalizedStateException extends IllegalStateException implements Localizable {

    /** Version identifier. */
    private static final long VERSION_ID = -6024911025449780478L;

    private final LocalizedString key;

    /** Parameters for the error message. */
    private final Object[] arguments;
    
    /** The message template. */
    private final LocalizedString template;

    public LocalizedStateException(Throwable cause,
            LocalizedString specific, LocalizedString key, Object... args) {
        super(cause);
        this.template = specific;
        this.key = key;
        this.arguments = Titles.copyArguments(args);
    }
    
    public LocalizedStateException(Throwable cause, LocalizedString key, Object... args) {
        this(cause, null, key, args );
    }
    public LocalizedStateException(LocalizedString specific, LocalizedString key, Object... args )
    {
        this( null, specific, key, args );
    }

    public LocalizedStateException(LocalizedString key, Object... args) {
        this(null, null, key, args);
    }
    
    /** @return the message key. */
    public LocalizedString getKey() {
        return key;
    }

    /** @return a copy of the message arguments. */
    public Object[] getArguments() {
        return arguments.clone();
    }

    /** Formats the message for the given locale. */
    public String format(final Locale locale) {
        return MessageBuilder2.format(locale, template, key,
                                    arguments);
    }
    
    public LocalizedString getTemplate()
    {
        return this.template;
    }

    /** {@inheritDoc} */
    @Override
    public String getLocalizedMessage() {
        return format(Locale.getDefault());
    }

    /** {@inheritDoc} */
    @Override
    public String getMessage() {
        return format(Locale.US);
    }
}
