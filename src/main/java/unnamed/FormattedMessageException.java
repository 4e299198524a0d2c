package unnamed;

/**
 * Extension of {@code MathException} that includes formatting of a message.
 */
@Deprecated
public class FormattedMessageException extends MathException {
    /** Serializable version Id. */
    private static final long serialVersionUID = -573038581493881337L;

    /**
     * Create an exception from a pattern and arguments.
     *
     * @param pattern the localized message pattern.
     * @param arguments values for the pattern
     */
    public FormattedMessageException(final String pattern,
                                     final Object ... arguments) {
        this(new LocalizedMessage(pattern), arguments);
    }

    /**
     * Create an exception from a pattern and arguments.
     *
     * @param pattern the localized message pattern.
     * @param arguments values for the pattern
     */
    public FormattedMessageException(final LocalizedString pattern,
                                     final Object ... arguments) {
        super(pattern, arguments);
    }
}
