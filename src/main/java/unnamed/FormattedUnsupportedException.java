package unnamed;

import java.util.Locale;

public class FormattedUnsupportedException extends UnsupportedOperationException implements Formattable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -6024911025449780478L;

    /** Message pattern. */
    private final LocalizedString code;

    /** Message arguments. */
    private final Object[] arguments;

    /**
     * Constructs a new {@code FormattedUnsupportedException} with specified
     * formatted detail message.
     * Message formatting is delegated to {@link MessageBuilder2}.
     * @param code Message pattern providing the specific error.
     * @param arguments Values for replacing the placeholders in the {@code code} pattern.
     * @see MessageBuilder2#format(java.util.Locale, LocalizedString, LocalizedString, Object...)
     */
    public FormattedUnsupportedException(LocalizedString code,
                                      Object ... arguments) {
        this.code = code;
        this.arguments = Titles.copyArray(arguments);
    }

    /**
     * Constructs a new {@code FormattedUnsupportedException} with specified
     * formatted detail message.
     * Message formatting is delegated to {@link MessageBuilder2}, using
     * {@link ErrorKeys#DEFAULT_MESSAGE} pattern.
     * @param arguments  Values for replacing the placeholders in the {@code pattern}.
     * @see MessageBuilder2#format(java.util.Locale, LocalizedString, LocalizedString, Object...)
     */
    public FormattedUnsupportedException(Object ... arguments)  {
        this(null, arguments);
    }

    /**
     * Gets the message localized in the default {@code Locale}.
     */
    public String getLocalizedMessage() {
        return format(Locale.getDefault());
    }

    /**
     * Gets the message (in English).
     */
    public String getMessage() {
        return format(Locale.US);
    }

    /**
     * Gets the pattern used for formatting the error message.
     * @return Pattern used for formatting the error message.
     */
    public LocalizedString getMessageFormat() {
        return ErrorKeys.DEFAULT_MESSAGE;
    }

    /**
     * Gets the arguments used for formatting the error message.
     * @return a copy of the arguments array used for formatting the error message.
     */
    public Object[] getArguments() {
        return (Object[])arguments.clone();
    }

    /**
     * Gets the identifier of this particular error.
     * @return the identifier of this particular error.
     */
    public LocalizedString getCode() {
        return code;
    }

    /**
     * Gets the formatted message (given the specified {@code locale}).
     * <p>
     * Formatting is performed using {@link MessageBuilder2#format(java.util.Locale, LocalizedString, LocalizedString, Object...)}.
     *
     * @param locale the locale used to localize the message.
     * @return the formatted exception message.
     */
    public String format(Locale locale) {
        return MessageBuilder2.format(locale, code, ErrorKeys.DEFAULT_MESSAGE, arguments);
    }
}
