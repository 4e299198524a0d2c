package unnamed;

/** Exception with a formatted message.
 */
public class FormattedException extends MathException {

    /** Serializable version Id. */
    private static final long serialVersionUID = 5647178478658937642L;

    /** Simple Constructor.
     * @param pattern format specifier
     * @param arguments format arguments
     */
    public FormattedException(final LocalizedString pattern, final Object... arguments) {
        super(pattern, arguments);
    }

    /**
     * Simple Constructor.
     * @deprecated replaced by {@link #FormattedException(LocalizedString, Object...)}.
     */
    @Deprecated
    public FormattedException(final String pattern, final Object... arguments) {
        super(pattern, arguments);
    }

}
